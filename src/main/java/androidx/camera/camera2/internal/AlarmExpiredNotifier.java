package androidx.camera.camera2.internal;

import app.bluetooth.device.Alarm2Command;
import com.evmero.protocol.model.settings.Alarm2Setting;

/**
 * Runnable that Alarm2Command posts:
 * a one-off alarm whose time has passed, switched off before the alarms are read, told to the read listener.
 */
public final class AlarmExpiredNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public AlarmExpiredNotifier(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        ((Alarm2Command) target).dataReadListener.onAlarmExpired((Alarm2Setting) data);
    }
}
