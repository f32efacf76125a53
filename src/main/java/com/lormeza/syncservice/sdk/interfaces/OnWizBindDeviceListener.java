package com.lormeza.syncservice.sdk.interfaces;

/**
 * App and device bind callback interface.
 */
public interface OnWizBindDeviceListener {
    /**
     * Both codes are plain ints; unbinding reports a result code only.
     */
    void onBindDevice(int resultCode, int requestCode);

    void onUnBindDevice(int resultCode);
}
