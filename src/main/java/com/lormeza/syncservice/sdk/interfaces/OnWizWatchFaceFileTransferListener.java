/*
 * Callbacks for sending a watch face file: start, percent progress, error, abort and completion,
 * plus an install-state flag.
 */
package com.lormeza.syncservice.sdk.interfaces;

public interface OnWizWatchFaceFileTransferListener {

    /**
     * The parameter is a boxed Boolean, so it can be null, and unboxing it without a check would
     * throw.
     */
    void onWatchFaceInstallStateChange(Boolean isInstalled);

    void onWatchFaceSendingStart();

    void onWatchFaceSendingProgressChanged(int percent);

    void onWatchFaceSendingError(int err, String msg);

    void onWatchFaceSendingAborted();

    void onWatchFaceSendingCompleted();
}
