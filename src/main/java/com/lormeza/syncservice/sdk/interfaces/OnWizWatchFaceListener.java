/*
 * Callback contract for watch faces: visible and permanent lists as CloudWfInfoBean, the current
 * face as groupId and styleId, results for switch, delete and custom config, and free space.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.watchface.CloudWfInfoBean;
import com.lormeza.syncservice.sdk.beans.watchface.CustomWatchFaceConfig;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

public interface OnWizWatchFaceListener {

    void onVisibleWatchFaceListReceived(CloudWfInfoBean cloudWfInfoBean);

    void onPermanentWatchFaceListReceived(CloudWfInfoBean cloudWfInfoBean);

    void onCurrentWatchFaceReceived(int groupId, int styleId);

    /**
     * The switch result carries a widgetId alongside the result code.
     */
    void onSwitchWatchFaceResult(WizCommonResultCode wizCommonResultCode, int widgetId);

    /**
     * Return watchface remain free space.
     */
    void onWatchFaceFreeSpaceReceived(int size);

    /**
     * The delete result is reported by sessId alone, with no WizCommonResultCode.
     */
    void onDeleteWatchFaceResult(int sessId);

    void onSetCustomWatchFaceConfigResult(WizCommonResultCode wizCommonResultCode);

    /**
     * The custom config arrives together with its own result code in the same call.
     */
    void onCustomWatchFaceConfigReceived(WizCommonResultCode wizCommonResultCode, CustomWatchFaceConfig customWatchFaceConfig);
}
