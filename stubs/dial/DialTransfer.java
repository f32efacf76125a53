package dial;

/** Stand-in for the UTE SDK's dial transfer (the vendor SDK, a device: not rebuilt): with no watch the data goes nowhere. */
public class DialTransfer {
    private static final DialTransfer INSTANCE = new DialTransfer();

    public static DialTransfer getInstance() {
        return INSTANCE;
    }

    public void sendData(byte[] data) {
    }
}
