import java.io.IOException;

/**
 * This interface can be used to implement a payload.
 * 
 */
public interface PayloadWriter {
	
	/**
	 * Writes the content of the payload.
	 * 
	 * @param logger
	 *            the target the content is written to
	 * 
	 * @throws IOException
	 *             if writing fails
	 */
	public void write(Logger logger) throws IOException;
	
}
