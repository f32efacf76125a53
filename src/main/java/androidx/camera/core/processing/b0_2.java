package androidx.camera.core.processing;

import app.bluetooth.device.TextAlarmSyncer;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * a setting the watch answered with another key.
 */
public final class b0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        TextAlarmSyncer.notifySettingFail(syncer);
    }
}
