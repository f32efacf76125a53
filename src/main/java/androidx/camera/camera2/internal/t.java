package androidx.camera.camera2.internal;

import app.bluetooth.device.LowPowerHandler;

/**
 * Hands a reply that LowPowerHandler parsed to its listener; kind is the branch its caller picks.
 */
public final class t implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public t(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((LowPowerHandler) target).lowPowerListener.onLowPowerDataChange((com.evmero.protocol.model.datas.LowPowerData) argument);
    }
}
