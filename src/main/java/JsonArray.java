/*
 * Holds a JSON array parsed from a JsonTokener in a Vector; get reads one element by index.
 */
import java.util.Vector;

public final class JsonArray
{
	private Vector elements;

	public JsonArray()
	{
		this.elements = new Vector();
	}

	public JsonArray(JsonTokener x) throws JsonException
	{
		this();
		if (x.nextClean() != '[')
		{
			throw x.syntaxError("A JSONArray text must start with '['");
		}
		if (x.nextClean() == ']')
		{
			return;
		}
		x.back();
		// An empty slot stores null, so "[1,,2]" yields three elements with null in the middle;
		// ';' also separates, and a comma right before ']' is accepted.
		for (;;)
		{
			if (x.nextClean() == ',')
			{
				x.back();
				this.elements.addElement(null);
			}
			else
			{
				x.back();
				this.elements.addElement(x.nextValue());
			}
			switch (x.nextClean())
			{
			case ',':
			case ';':
				if (x.nextClean() == ']')
				{
					return;
				}
				x.back();
				break;
			case ']':
				return;
			default:
				throw x.syntaxError("Expected a ',' or ']'");
			}
		}
	}

	/**
	 * Stored nulls throw just like out-of-range indexes, so get(1) fails on that example.
	 */
	public final Object get(int index) throws JsonException
	{
		Object object = (index >= 0 && index < this.elements.size()) ? this.elements.elementAt(index) : null;
		if (object == null)
		{
			throw new JsonException("JSONArray[" + index + "] not found.");
		}
		return object;
	}

	public final int getLength()
	{
		return this.elements.size();
	}

}
