/**
 * Encodes a byte array as Base64 text in one pass. Each full 3-byte group becomes four alphabet
 * characters, and a line break follows every 15th group. One or two leftover bytes are padded with
 * "=" or "==". Bytes are masked with 0xff so negative values still index the alphabet correctly.
 */
public final class Base64Encoder {

    private static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    public static String encode(byte[] buf) {

        int size = buf.length;
        StringBuffer buffer = new StringBuffer(buf.length*3/2);
        int i = 0;
        int n = 0;
        while (i <= size - 3) {

            int i0 = buf[i++] & 0xff;
            int i1 = buf[i++] & 0xff;
            int i2 = buf[i++] & 0xff;

            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3F;

            buffer.append(ALPHABET[o0]);
            buffer.append(ALPHABET[o1]);
            buffer.append(ALPHABET[o2]);
            buffer.append(ALPHABET[o3]);
            
            // Line break after every 15 groups
            if (n++ >= 14) {
                n = 0;
                buffer.append("\r\n");
            }
        }
        // Two leftover bytes give three characters plus "=": for "Ma" (77, 97) the indexes are 19,
        // 22 and 4, giving "TWE=". One byte, as in "M", gives "TQ==". Input that is an exact
        // multiple of 45 bytes ends with the line break.
        if (i == size - 2) {
            int i0 = buf[i++] & 0xff;
            int i1 = buf[i] & 0xff;
            buffer.append(ALPHABET[i0 >>> 2]);
            
            buffer.append(ALPHABET[((i0 & 3) << 4) | (i1 >>> 4)]);
            buffer.append(ALPHABET[(i1 & 0xf) << 2]);
            buffer.append("=");
        } else if (i == size - 1) {
            int i0 = buf[i] & 0xff;
            buffer.append(ALPHABET[i0 >>> 2]);
            buffer.append(ALPHABET[(i0 & 3) << 4]);
            buffer.append( "==" );
        }
        return buffer.toString();
        
    }
}
