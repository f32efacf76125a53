package com.lormeza.syncservice.sdk.interfaces;

/**
 * Percent is a boxed Double here, so unboxing a null value throws.
 */
public interface OnWizSdkOtaListener extends OnWizOtaListener {

    /**
     * If necessary. implement to get upgrade progress.
     */
    void onUpgradeProgressChanged(int part, Double percent);
}
