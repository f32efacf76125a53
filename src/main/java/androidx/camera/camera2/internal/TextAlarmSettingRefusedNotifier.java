package androidx.camera.camera2.internal;

import app.bluetooth.device.TextAlarmSyncer;

/**
 * Runnable that TextAlarmSyncer posts:
 * a setting the watch refused.
 */
public final class TextAlarmSettingRefusedNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public TextAlarmSettingRefusedNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        TextAlarmSyncer.reportSettingFail(syncer);
    }
}
