// Stand-in for the byte helper of the Bluetooth connection SDK (shrunk name gv.ByteStringCodec):
// encode gives the bytes as a lower-case hex string.
package gv;

public final class ByteStringCodec {
    private ByteStringCodec() {
    }

    public static String encode(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                builder.append(String.format("%02x", b));
            }
        }
        return builder.toString();
    }
}
