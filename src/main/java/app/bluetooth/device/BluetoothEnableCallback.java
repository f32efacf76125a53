package app.bluetooth.device;

import com.evmero.protocol.model.OadFileBean;

/** Hands the server's firmware version (device number, version, description) to the update listener. */
public final class BluetoothEnableCallback implements Runnable {
    public final OadUpdateChecker checker;
    public final OadFileBean oadFileBean;

    public BluetoothEnableCallback(OadUpdateChecker checker, OadFileBean oadFileBean) {
        this.checker = checker;
        this.oadFileBean = oadFileBean;
    }

    @Override
    public final void run() {
        checker.updateListener.onNetVersionInfo(OadUpdateChecker.parseIntSafe(oadFileBean.getDeviceNumber()),
                oadFileBean.getDeviceVersion(), oadFileBean.getDes());
    }
}
