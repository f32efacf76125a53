/*
 * Runnable that reports the checker's current OadSetting device number and version to
 * versionListener, with an empty description and isNewVersion false; the setting and the listener
 * are both read at run time.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.settings.OadSetting;

public final class OadSettingNotifier implements Runnable {

    public final OadUpdateChecker own;

    public OadSettingNotifier(OadUpdateChecker own) {
        this.own = own;
    }

    @Override
    public final void run() {
        OadSetting oadSetting = own.setting;
        int deviceNum = oadSetting.getDeviceNumber();
        String deviceV = oadSetting.getDeviceVersion();
        own.versionListener.onNetOadInfo(deviceNum, deviceV, "", false);
    }
}
