package androidx.camera.video.internal.encoder;

import app.bluetooth.device.TextAlarmSyncer;

/**
 * Runnable that TextAlarmSyncer posts:
 * a delete the watch answered with another key.
 */
public final class TextAlarmClearFailNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public TextAlarmClearFailNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        TextAlarmSyncer.notifyClearFail(syncer);
    }
}
