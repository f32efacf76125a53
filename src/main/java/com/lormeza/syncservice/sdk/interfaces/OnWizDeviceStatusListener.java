package com.lormeza.syncservice.sdk.interfaces;

/***
 * device connection listener
 */
public interface OnWizDeviceStatusListener {
    /**
     * onDeviceStatusChange
     * @param status   show current connection status
     */
    void onDeviceStatusChange(int status);
}
