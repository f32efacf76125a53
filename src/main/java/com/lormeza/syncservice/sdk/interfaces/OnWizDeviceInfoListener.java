package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.deviceinfo.DeviceInfoBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.LanguageSupportBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.UserInfoBean;
import com.lormeza.syncservice.sdk.property.WizBatteryStatus;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizLanguage;

public interface OnWizDeviceInfoListener {

    /**
     * Return the remote device info.
     */
    void onDeviceInfoReceived(DeviceInfoBean info);

    /**
     * Result of a time sync request, reported with the shared WizCommonResultCode.
     */
    void onSyncTimeResult(WizCommonResultCode setResult);

    /**
     * Return the firmware upgrade condition.
     */
    void onFirmwareUpgradeConditionReceived(int condition);

    /**
     * Return the remote selected language.
     */
    void onCurrentLanguageReceived(WizLanguage language);

    /**
     * 设置完当前语言之后收到回复
     */
    void onSetCurrentLanguageResult(WizCommonResultCode appCmdResultCode);

    /**
     * Return the user info.
     */
    void onUseInfoReceived(UserInfoBean userInfo);

    /**
     * Result of writing user info; the stored values are read through onUseInfoReceived.
     */
    void onSetUserInfoResult(WizCommonResultCode setResult);

    /**
     * Return the remote supported language list.
     */
    void onLanguageListReceived(LanguageSupportBean languageSupportBean);

    /**
     * Return the BT unbind result.
     */
    void onUnbindBt(WizCommonResultCode appCmdResultCode);

    /**
     * Capacity is a plain int with no range declared here; the battery status arrives in the same
     * call as a WizBatteryStatus.
     */
    void onBatteryChanged(int capacity, WizBatteryStatus wizBatteryStatus);
}
