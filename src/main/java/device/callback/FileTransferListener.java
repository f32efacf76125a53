/*
 * Abstract listener receiving a byte array framed by two strings in each transfer call.
 */
package device.callback;

public abstract class FileTransferListener {
    public abstract void onTransfer(String first, byte[] data, String second);
}
