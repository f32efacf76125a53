package androidx.camera.camera2.internal;

import app.bluetooth.device.Alarm2Command;
import com.evmero.protocol.model.settings.Alarm2Setting;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * a one-off alarm whose time has passed, switched off before the alarms are read, told to the read listener.
 */
public final class e0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public e0_2(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        ((Alarm2Command) target).dataReadListener.onAlarmExpired((Alarm2Setting) data);
    }
}
