package androidx.camera.camera2.internal.compat;

import app.bluetooth.device.BreathDataHandler;

/**
 * Hands a reply that BreathDataHandler parsed to its listener; kind is the branch its caller picks.
 */
public final class BreathDataNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BreathDataNotifier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((BreathDataHandler) target).breathDataListener.onBreathDataChange((com.evmero.protocol.model.datas.BreathData) argument);
    }
}
