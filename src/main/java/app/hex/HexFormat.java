package app.hex;

/**
 * Writes bytes as upper-case hex for the protocol log, two digits a byte.
 */
public final class HexFormat {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexFormat() {
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0x0F];
            out[2 * i + 1] = DIGITS[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
