/*
 * Runnable that, when run, reports the OadFileBean's device number, version name and description,
 * with the stored isNewVersion flag, to the checker's versionListener.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.OadFileBean;

public final class OadNetInfoRetryTask implements Runnable {

    public final OadUpdateChecker own;
    public final OadFileBean oadFileBean;
    public final boolean isNewVersion;

    public OadNetInfoRetryTask(OadUpdateChecker own, OadFileBean oadFileBean, boolean isNewVersion) {
        this.own = own;
        this.oadFileBean = oadFileBean;
        this.isNewVersion = isNewVersion;
    }

    @Override
    public final void run() {
        // The device number string goes through OadUpdateChecker.parseIntSafe, and the listener is
        // read only at run time, so it must be set by then.
        int deviceNumber = OadUpdateChecker.parseIntSafe(oadFileBean.getDeviceNumber());
        String versionName = oadFileBean.getDeviceVersion();
        String versionDes = oadFileBean.getDes();
        own.versionListener.onNetOadInfo(deviceNumber, versionName, versionDes, isNewVersion);
    }
}
