package app.ble.listener;

import com.lordanix.siflicore.error.SFError;

/**
 * Progress and completion callback for a transfer.
 */
public interface TransferCallback {
    /**
     * Called with progress during the transfer.
     *
     * @param transferredBytes bytes transferred so far
     * @param totalBytes       total size in bytes
     */
    void onProgress(long transferredBytes, long totalBytes);

    /**
     * Called when the transfer completes.
     *
     * @param success true if transfer succeeded
     * @param error   error details
     */
    void onComplete(boolean success, SFError error);

    /**
     * Second progress form that takes one int instead of byte counts; every implementer must
     * provide both overloads.
     */
    void onProgress(int percent);
}
