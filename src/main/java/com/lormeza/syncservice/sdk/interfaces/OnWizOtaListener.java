package com.lormeza.syncservice.sdk.interfaces;

public interface OnWizOtaListener {

    /**
     * If necessary. implement to know when upgrade is about to start.
     */
    void onUpgradeProgressStarting();

    /**
     * If necessary. implement to get upgrade progress.
     */
    void onUpgradeProgressChanged(int percent);

    /**
     * implement to know when upgrade completed.
     */
    void onUpgradeCompleted();

    /**
     * If necessary. implement for handling upgrade errors.
     */
    void onError(int err, String msg);

    /**
     * Aborts have their own callback, separate from onError and onUpgradeCompleted.
     */
    void onUpgradeAborted();
}
