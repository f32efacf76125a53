package androidx.camera.camera2.internal.compat;

import app.bluetooth.device.GpsChantingCommand;

/**
 * Hands a reply that GpsChantingCommand parsed to its listener; kind is the branch its caller picks.
 */
public final class GpsLatLonNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public GpsLatLonNotifier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((GpsChantingCommand) target).gpsLatLonListener.onGpsLatLonDataChange((com.evmero.protocol.model.datas.GpsLatlonData) argument);
    }
}
