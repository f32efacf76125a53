/*
 * Reports the outcome of watch face packing as a result code plus a message.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

public interface WatchFaceFilePackingListener {

    void onWatchFaceFilePackingResult(WizCommonResultCode resultCode, String message);
}
