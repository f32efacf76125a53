package androidx.camera.video;

import app.bluetooth.device.FindDeviceHandler;

/**
 * Hands a reply that FindDeviceHandler parsed to its listener; kind is the branch its caller picks.
 */
public final class FindDeviceNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public FindDeviceNotifier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((FindDeviceHandler) target).findDeviceListener.onFindDeviceDataChange((com.evmero.protocol.model.datas.FindDeviceData) argument);
    }
}
