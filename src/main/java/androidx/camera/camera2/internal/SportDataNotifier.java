package androidx.camera.camera2.internal;

import app.bluetooth.device.SportDataHandler;

/**
 * Hands a reply that SportDataHandler parsed to its listener; kind is the branch its caller picks.
 */
public final class SportDataNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SportDataNotifier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((SportDataHandler) target).sportListener.onSportDataChange((com.evmero.protocol.model.datas.SportData) argument);
    }
}
