package transfer;

/**
 * Stand-in for the watch push SDK's file data sender: where a file task hands its bytes.
 */
public interface FileDataSender {
    void sendFileData(byte[] bytes);
}
