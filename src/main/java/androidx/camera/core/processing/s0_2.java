package androidx.camera.core.processing;

import app.bluetooth.device.OadUpdateChecker;
import com.evmero.protocol.model.OadFileBean;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * a newer firmware that is not downloaded by itself is handed to the update listener.
 */
public final class s0_2 implements Runnable {
    public final OadUpdateChecker checker;
    public final OadFileBean oadFileBean;

    public s0_2(OadUpdateChecker checker, OadFileBean oadFileBean) {
        this.checker = checker;
        this.oadFileBean = oadFileBean;
    }

    @Override
    public final void run() {
        checker.updateListener.onRemoteOadFileGet(oadFileBean);
    }
}
