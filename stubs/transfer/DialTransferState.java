package transfer;

/** Stand-in for the UTE SDK's dial transfer state (the vendor SDK: not rebuilt): the encoded dial still to send. */
public class DialTransferState {
    private static final DialTransferState INSTANCE = new DialTransferState();
    public byte[] pendingData;

    public static DialTransferState getInstance() {
        return INSTANCE;
    }
}
