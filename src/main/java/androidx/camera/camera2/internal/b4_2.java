package androidx.camera.camera2.internal;

import app.bluetooth.device.BpSettingHandler;

/**
 * Hands a reply that BpSettingHandler parsed to its listener; kind is the branch its caller picks.
 */
public final class b4_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public b4_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((BpSettingHandler) target).bpListener.onDataChange((com.evmero.protocol.model.datas.BpSettingData) argument);
    }
}
