/*
 * Converts between hexadecimal text and byte arrays; AgcConfig uses hexToBytes to parse the
 * encrypted config bodies it decrypts.
 */
package agconnect;

public abstract class HexUtils {
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * Reads two digits per byte, high nibble first, in either case: "0aFF" gives {0x0A, 0xFF}, the
     * second stored as -1. Odd length or a non-hex digit throws IllegalArgumentException, and
     * empty input gives an empty array.
     */
    public static byte[] hexToBytes(String hexString) {
        char[] hexChars = hexString.toCharArray();
        if ((hexChars.length & 1) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        byte[] bytes = new byte[(hexChars.length >> 1)];
        int i = 0;
        int j = 0;
        while (i < hexChars.length) {
            int char2 = Character.digit(hexChars[i], 16);
            if (char2 == -1) {
                throw new IllegalArgumentException("Illegal hexadecimal character at index " + i);
            }
            i++;
            int char3 = Character.digit(hexChars[i], 16);
            if (char3 == -1) {
                throw new IllegalArgumentException("Illegal hexadecimal character at index " + i);
            }
            i++;
            bytes[j] = (byte) ((char2 << 4 | char3) & 255);
            j++;
        }
        return bytes;
    }

    /**
     * Emits two upper-case digits per byte. The sign extension into int i has no effect because
     * only the low eight bits are masked, so byte -1 becomes "FF".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i : bytes) {
            sb.append(HEX_CHARS[(i >> 4) & 15]);
            sb.append(HEX_CHARS[i & 15]);
        }
        return sb.toString();
    }
}
