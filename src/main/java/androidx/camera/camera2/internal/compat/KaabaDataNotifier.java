package androidx.camera.camera2.internal.compat;

import app.bluetooth.device.GpsChantingCommand;

/**
 * Hands a reply that GpsChantingCommand parsed to its listener; kind is the branch its caller picks.
 */
public final class KaabaDataNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public KaabaDataNotifier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((GpsChantingCommand) target).kaabaListener.onKaaBaDataChange((com.evmero.protocol.model.datas.KaaBaData) argument);
    }
}
