// Stand-in for com.evmero.protocol.VPOperateManager, the command entry of the watch vendor SDK (not available here).
// There is no watch: it accepts every command and answers nothing, so no listener is called unless a test calls it.
package com.evmero.protocol;

import android.content.Context;

public class VPOperateManager {
    public static Context mContext;
    public static boolean isPasswordConfirmBack;
    private static String currentDeviceAddress;
    private static final VPOperateManager INSTANCE = new VPOperateManager();

    /** Called back with the MTU the watch agreed to. */
    public interface MtuChangeListener {
        void onChangeMtuLength(int length);
    }

    public static VPOperateManager getInstance() {
        return INSTANCE;
    }

    public static VPOperateManager getMangerInstance(Context context) {
        if (context != null && mContext == null) mContext = context.getApplicationContext();
        return INSTANCE;
    }

    /** The GATT link to the watch; there is none here. */
    public android.bluetooth.BluetoothGatt getCurrentConnectGatt() {
        return null;
    }

    public static String getCurrentDeviceAddress() {
        return currentDeviceAddress;
    }

    public void addContact(Object p0, Object p1, Object p2) {
    }

    public void changeCustomSetting(Object p0, Object p1, Object p2) {
    }

    public void changeMTU(int p0, MtuChangeListener p1) {
    }

    /** The listeners of the last connect and password check: what the watch's replies would reach. */
    public Object connectStateListener;
    public Object[] pwdCheckListeners;

    public void confirmDevicePwd(Object p0, Object p1, Object p2, Object p3, Object p4, String p5, Object p6) {
        pwdCheckListeners = new Object[]{p1, p2, p3, p4};
    }

    public void connectDevice(String p0, Object p1, Object p2) {
        currentDeviceAddress = p0;
        connectStateListener = p2;
    }

    public void connectDevice(String p0, String p1, Object p2, Object p3) {
        currentDeviceAddress = p0;
    }

    public void deleteContact(Object p0, Object p1, Object p2) {
    }

    public void disconnectBT(Object p0, Object p1) {
    }

    public void disconnectWatch(Object p0) {
    }

    public com.evmero.protocol.model.enums.ECPUPlatform getCPUPlatform() {
        return null;
    }

    public com.evmero.protocol.model.enums.ECpuType getCpuType() {
        return null;
    }

    public void init(Object p0) {
        if (p0 instanceof Context) mContext = ((Context) p0).getApplicationContext();
    }

    public boolean isAutoConnectBTBySdk() {
        return false;
    }

    /** With no watch the JieLi data channel is never open. */
    public boolean isJLNotifyOpened() {
        return false;
    }

    /** The SDK's firmware check (the program's OadUpdateChecker): asks the update server, downloads and checks the file. */
    public void checkVersionAndFile(Object oadSetting, Object listener) {
        new app.bluetooth.device.OadUpdateChecker(mContext, (com.evmero.protocol.model.settings.OadSetting) oadSetting,
                (com.evmero.protocol.listener.oad.OnUpdateCheckListener) listener).checkForUpdate();
    }

    public void listJLWatchList(Object p0) {
    }

    public void listenDeviceCallbackData(Object p0) {
    }

    public void offhookOrIdlePhone(Object p0) {
    }

    public void openJLDataNotify(Object p0) {
    }

    public void postFunctionStatusChanged(Object p0, Object p1) {
    }

    public void readContact(int p0, Object p1, Object p2) {
    }

    /** The day reader the last readOriginData started, and its listener: what the watch's day records would reach. */
    public app.bluetooth.device.OriginDataReader2 originReader;
    public Object originListener;

    /** Starts the day reader at today for a watch keeping p2 days; it sends the read and waits for the records. */
    public void readOriginData(Object p0, Object p1, int p2) {
        originReader = new app.bluetooth.device.OriginDataReader2();
        originReader.a_5 = mContext;
        originListener = p1;
        com.evmero.protocol.listener.base.IBleWriteResponse response = (com.evmero.protocol.listener.base.IBleWriteResponse) p0;
        originReader.startRead(null, currentDeviceAddress, response::onResponse,
                new com.evmero.protocol.model.settings.ReadOriginSetting(0, 1, false, p2), false, false);
    }

    public void readOriginDataFromDay(Object p0, Object p1, Object p2, int p3, Object p4) {
    }

    public void readScreenLightTime(Object p0, Object p1) {
    }

    public void readSleepData(Object p0, Object p1, int p2) {
    }

    public void readSportModelOrigin(Object p0, Object p1) {
    }

    public void readSportModelState(Object p0, Object p1) {
    }

    public void readWeatherStatusInfo(Object p0, Object p1) {
    }

    public void registerBTConnectionListener(Object p0) {
    }

    public void registerBTInfoListener(Object p0) {
    }

    public void registerConnectStatusListener(String p0, Object p1) {
    }

    public void sendSocialMsgContent(Object p0, Object p1) {
    }

    public void setAutoConnectBTBySdk(boolean p0) {
    }

    public void setDeviceFunctionStatusChangeListener(Object p0) {
    }

    public void setJLWatchDial(String p0, Object p1) {
    }

    public void setScreenLightTime(Object p0, Object p1, Object p2) {
    }

    public void settingDeviceControlPhone(Object p0) {
    }

    public void settingDeviceLanguage(Object p0, Object p1, Object p2) {
    }

    public void settingFindPhoneListener(Object p0) {
    }

    public void settingMusicData(Object p0, Object p1, Object p2) {
    }

    public void settingNightTurnWriste(Object p0, Object p1, Object p2) {
    }

    public void settingScreenStyle(Object p0, Object p1, Object p2) {
    }

    public void settingSocialMsg(Object p0, Object p1, Object p2) {
    }

    public void settingTime(Object p0, Object p1, Object p2) {
    }

    public void settingVolume(Object p0, Object p1, Object p2) {
    }

    public void settingWeatherData(Object p0, Object p1, Object p2) {
    }

    public void settingWeatherStatusInfo(Object p0, Object p1, Object p2) {
    }

    public void startCamera(Object p0, Object p1) {
    }

    public void startDetectSPO2H(Object p0, Object p1) {
    }

    public void startFindDeviceByPhone(Object p0, Object p1) {
    }

    public void startJLDeviceAuth(Object p0) {
    }

    /** The file and listener of the last JieLi upgrade: what the watch's upgrade progress would reach. */
    public String otaFile;
    public Object otaListener;

    public void startJLDeviceOTAUpgrade(String p0, Object p1) {
        otaFile = p0;
        otaListener = p1;
    }

    public void startScanDevice(Object p0) {
    }

    public void stopCamera(Object p0, Object p1) {
    }

    public void stopDetectSPO2H(Object p0, Object p1) {
    }

    public void stopScanDevice() {
    }

    public void syncPersonInfo(Object p0, Object p1, Object p2) {
    }

    public void unregisterConnectStatusListener(String p0, Object p1) {
    }
}
