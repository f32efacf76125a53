// Stand-in for com.evmero.protocol.a_2, the shrunk base of the watch vendor SDK's protocol handlers (not available
// here). Each handler overrides the commands it knows; the base accepts the rest and does nothing, sends nothing to
// a watch (there is none) and hands listener results to the main thread.
package com.evmero.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    public Context a_5;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void a(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void post(Runnable runnable) {
        a(runnable);
    }

    public void send(byte[] command, com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    /** The raw send variants (the SDK's two write paths): both hand the bytes to send. */
    public void a(byte[] command, com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
        send(command, client, address, callback);
    }

    public void b(byte[] command, com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
        send(command, client, address, callback);
    }

    public void B(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void C(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback writeCallback) {
    }

    public void D(com.inuker.bluetooth.library.a_2 mInterface, String mac, ble.ResponseCallback iBiListener) {
    }

    public void E(com.inuker.bluetooth.library.a_2 queue, String macAddress, ble.ResponseCallback callback) {
    }

    public void F(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback response) {
    }

    public void G(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void H(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void I(com.inuker.bluetooth.library.a_2 mInterface, String mac, ble.ResponseCallback iBiListener) {
    }

    public void J(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback writeResponse) {
    }

    public void K(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback) {
    }

    public void L(com.inuker.bluetooth.library.a_2 connection, String name, ble.ResponseCallback resultCallback) {
    }

    public void M(com.inuker.bluetooth.library.a_2 mInterface, String mac, ble.ResponseCallback iBiListener) {
    }

    public void N(com.inuker.bluetooth.library.a_2 mClient, String address, ble.ResponseCallback response) {
    }

    public void O(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void P(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void Q(com.inuker.bluetooth.library.a_2 mInterface, String mac, ble.ResponseCallback biListenerImpl) {
    }

    public void R(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback) {
    }

    public void S(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback writeResponse) {
    }

    public void T(com.inuker.bluetooth.library.a_2 client, String device, ble.ResponseCallback callback) {
    }

    public void U(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback) {
    }

    public void V(com.inuker.bluetooth.library.a_2 connection, String name, ble.ResponseCallback resultCallback) {
    }

    public void W(com.inuker.bluetooth.library.a_2 mInterface, String mac, ble.ResponseCallback iBiListener) {
    }

    public void X(com.inuker.bluetooth.library.a_2 mClient, String address, ble.ResponseCallback response) {
    }

    public void Y(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void Z(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback) {
    }

    public void a(String name, com.inuker.bluetooth.library.a_2 queue, String macAddress, ble.ResponseCallback callback) {
    }

    public void a(boolean isReconnectEnable, boolean isOpen, boolean isControlBySystemBLE, boolean isPhoneControl, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback) {
    }

    public void a(boolean isReconnectEnable, boolean isControlBySystemBLE, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback) {
    }

    public void a(byte[] status, com.evmero.protocol.listener.base.IListener dateListener) {
    }

    public void a(com.evmero.protocol.model.datas.HealthRemind healthRemind, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback) {
    }

    public void a(com.evmero.protocol.model.enums.HealthRemindType type, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void a(com.inuker.bluetooth.library.a_2 clientWrapper, String deviceMac, ble.ResponseCallback callback, String pwd) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback writeCallback, String pwd, boolean turnWrist, com.evmero.protocol.model.settings.DeviceTimeSetting timeSetting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback, boolean enable) {
    }

    public void a(com.inuker.bluetooth.library.a_2 bleWrite, String mac, ble.ResponseCallback responseCallback, boolean extraFlag, com.evmero.protocol.listener.data.IECGDetectListener listener, boolean diseaseEnabled) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback, boolean enable, com.evmero.protocol.model.datas.BloodComponent component) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback writeResponse, boolean enabled, com.evmero.protocol.model.datas.MealInfo mealInfo1, com.evmero.protocol.model.datas.MealInfo morMealInfo1, com.evmero.protocol.model.datas.MealInfo nightMealInfo1) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback response, boolean isOpen, com.evmero.protocol.model.datas.TimeData start, com.evmero.protocol.model.datas.TimeData end) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback writeCallback, byte[] checkPassword) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String device, ble.ResponseCallback callback, com.evmero.protocol.listener.data.IBodyComponentDetectListener listener) {
    }

    public void a(com.inuker.bluetooth.library.a_2 queue, String macAddress, ble.ResponseCallback callback, com.evmero.protocol.listener.data.IBodyComponentReadDataListener dataListener) {
    }

    public void a(com.inuker.bluetooth.library.a_2 queue, String macAddress, ble.ResponseCallback callback, com.evmero.protocol.listener.data.IBodyComponentReadIdListener idListener) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, com.evmero.protocol.model.datas.MusicData musicData) {
    }

    public void a(com.inuker.bluetooth.library.a_2 mInterface, String mac, ble.ResponseCallback iBiListener, com.evmero.protocol.model.datas.TimeData timeData, com.evmero.protocol.listener.data.IAutoDetectOriginDataListener autoDetectOriginListener) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback, com.evmero.protocol.model.datas.TimeData timeData, com.evmero.protocol.model.enums.EEcgDataType type, com.evmero.protocol.listener.data.IECGReadIdListener mEcgIdListener) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, com.evmero.protocol.model.datas.UICustomSetData uICustomSetData) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, com.evmero.protocol.model.datas.UIDataAGPS uIDataAGPS, int i) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, com.evmero.protocol.model.datas.UIDataCustom uIDataCustom) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, com.evmero.protocol.model.datas.UIDataG15Img uIDataG15Img) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, com.evmero.protocol.model.datas.UIDataServer uIDataServer) {
    }

    public void a(com.inuker.bluetooth.library.a_2 queue, String macAddress, ble.ResponseCallback callback, com.evmero.protocol.model.datas.weather.WeatherData data) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, com.evmero.protocol.model.enums.EBPDetectModel model) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, com.evmero.protocol.model.enums.ELanguage language) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, com.evmero.protocol.model.enums.ESportType type) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, com.evmero.protocol.model.enums.EUIFromType eUIFromType) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback, com.evmero.protocol.model.settings.Alarm2Setting alarm2Setting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, com.evmero.protocol.model.settings.AllSetSetting setting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback response, com.evmero.protocol.model.settings.AutoDetectStateSetting bSpo2hAutoDetect) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, com.evmero.protocol.model.settings.BpSetting setting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 mInterface, String mac, ble.ResponseCallback iBiListener, com.evmero.protocol.model.settings.BreathBreakRemindSetting breathRemindSetting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 connection, String name, ble.ResponseCallback resultCallback, com.evmero.protocol.model.settings.ChantingSetting chantingSetting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback writeCallback, com.evmero.protocol.model.settings.CheckWearSetting setting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, com.evmero.protocol.model.settings.CountDownSetting setting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 connection, String name, ble.ResponseCallback resultCallback, com.evmero.protocol.model.settings.GpsLatLongSetting gpsLatLongSetting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 connection, String name, ble.ResponseCallback resultCallback, com.evmero.protocol.model.settings.GpsLatLongSettingFromApp gpsLatLongSettingFromApp) {
    }

    public void a(com.inuker.bluetooth.library.a_2 connection, String name, ble.ResponseCallback resultCallback, com.evmero.protocol.model.settings.HeartWaringSetting heartWaringSetting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 connection, String name, ble.ResponseCallback resultCallback, com.evmero.protocol.model.settings.KaabaSetting kaabaSetting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 bleWrite, String mac, ble.ResponseCallback oderListener, com.evmero.protocol.model.settings.LongSeatSetting setting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 mClient, String address, ble.ResponseCallback response, com.evmero.protocol.model.settings.LowPowerSetting setting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback response, com.evmero.protocol.model.settings.NightTurnWristSetting nightTurnWriste) {
    }

    public void a(com.inuker.bluetooth.library.a_2 iBleWrite, String mac, ble.ResponseCallback oderListener, com.evmero.protocol.model.settings.ScreenSetting screenSetting) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback response, com.evmero.protocol.model.settings.TextAlarm2Setting alarm) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback response, com.evmero.protocol.model.settings.TextAlarm2Setting alarm, byte op) {
    }

    public void a(com.inuker.bluetooth.library.a_2 queue, String macAddress, ble.ResponseCallback callback, com.evmero.protocol.model.settings.WeatherStatusSetting setFunctionStatus) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback response, com.evmero.protocol.model.settings.WomenSetting women) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback writeResponse, float glucose, boolean enabled) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, int musicLevel) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, int i, long j) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback, java.util.List<com.evmero.protocol.model.settings.Alarm2Setting> settings, com.evmero.protocol.listener.data.IAlarm2DataReadListener listener) {
    }

    public void a(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback response, java.util.List<com.evmero.protocol.model.settings.TextAlarm2Setting> textAlarms) {
    }

    public void a0(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void b(String name, com.inuker.bluetooth.library.a_2 queue, String macAddress, ble.ResponseCallback callback) {
    }

    public void b(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void b(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, boolean open) {
    }

    public void b(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, boolean startOrStop, com.evmero.protocol.listener.data.IECGDetectListener listener, boolean disease) {
    }

    public void b(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, byte[] bytes) {
    }

    public void b(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, com.evmero.protocol.model.datas.UIDataG15Img uIDataG15Img) {
    }

    public void b(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, com.evmero.protocol.model.enums.EBPDetectModel model) {
    }

    public void b(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback, com.evmero.protocol.model.settings.Alarm2Setting setting) {
    }

    public void b(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, com.evmero.protocol.model.settings.BpSetting setting) {
    }

    public void b(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, int i) {
    }

    public void b(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, java.util.List<com.evmero.protocol.model.settings.AlarmSetting> settings) {
    }

    public void b0(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void c(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback) {
    }

    public void c(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, boolean open) {
    }

    public void c(com.inuker.bluetooth.library.a_2 bleWrite, String mac, ble.ResponseCallback responseCallback, boolean extraFlag, com.evmero.protocol.listener.data.IECGDetectListener listener, boolean diseaseEnabled) {
    }

    public void c(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, com.evmero.protocol.model.datas.UIDataG15Img uIDataG15Img) {
    }

    public void c(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback, int type) {
    }

    public void c(com.inuker.bluetooth.library.a_2 queue, String macAddress, ble.ResponseCallback callback, java.util.List<com.evmero.protocol.model.datas.WeatherData2> listData) {
    }

    public void d(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback response) {
    }

    public void d(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback response, boolean onAndOffSetting) {
    }

    public void d(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback, boolean startOrStop, com.evmero.protocol.listener.data.IECGDetectListener listener, boolean z) {
    }

    public void d(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, com.evmero.protocol.model.datas.UIDataG15Img uIDataG15Img) {
    }

    public void d(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback response, int screenLightTime) {
    }

    public void e(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void e(com.inuker.bluetooth.library.a_2 client, String deviceMac, ble.ResponseCallback callback, boolean on) {
    }

    public void f(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void g(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback response) {
    }

    public void h(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback) {
    }

    public void handler(byte[] bs) {
    }

    public void i(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback response) {
    }

    public void j(com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback) {
    }

    public void k(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback writeResponse) {
    }

    public void l(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void m(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void o(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void p(com.inuker.bluetooth.library.a_2 client, String mAddress, ble.ResponseCallback response) {
    }

    public void q(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback callback) {
    }

    public void r(com.inuker.bluetooth.library.a_2 connection, String name, ble.ResponseCallback resultCallback) {
    }

    public void s(com.inuker.bluetooth.library.a_2 bleWrite, String mac, ble.ResponseCallback serviceResp) {
    }

    public void t(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback response) {
    }

    public void u(com.inuker.bluetooth.library.a_2 mInterface, String mac, ble.ResponseCallback iBiListener) {
    }

    public void w(com.inuker.bluetooth.library.a_2 iBleWrite, String mac, ble.ResponseCallback oderListener) {
    }

    public void x(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback response) {
    }

    public void z(com.inuker.bluetooth.library.a_2 client, String address, ble.ResponseCallback writeResponse) {
    }
}
