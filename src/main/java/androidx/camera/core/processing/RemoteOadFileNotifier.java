package androidx.camera.core.processing;

import app.bluetooth.device.OadUpdateChecker;
import com.evmero.protocol.model.OadFileBean;

/**
 * Runnable that OadUpdateChecker posts:
 * a newer firmware that is not downloaded by itself is handed to the update listener.
 */
public final class RemoteOadFileNotifier implements Runnable {
    public final OadUpdateChecker checker;
    public final OadFileBean oadFileBean;

    public RemoteOadFileNotifier(OadUpdateChecker checker, OadFileBean oadFileBean) {
        this.checker = checker;
        this.oadFileBean = oadFileBean;
    }

    @Override
    public final void run() {
        checker.updateListener.onRemoteOadFileGet(oadFileBean);
    }
}
