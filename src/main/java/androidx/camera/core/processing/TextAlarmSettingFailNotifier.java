package androidx.camera.core.processing;

import app.bluetooth.device.TextAlarmSyncer;

/**
 * Runnable that TextAlarmSyncer posts:
 * a setting the watch answered with another key.
 */
public final class TextAlarmSettingFailNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public TextAlarmSettingFailNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        TextAlarmSyncer.notifySettingFail(syncer);
    }
}
