package androidx.camera.camera2.internal;

import app.bluetooth.device.AlarmHandler;

/**
 * Hands a reply that AlarmHandler parsed to its listener; kind is the branch its caller picks.
 */
public final class AlarmDataNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AlarmDataNotifier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((AlarmHandler) target).alarmListener.onAlarmDataChangeListener((com.evmero.protocol.model.datas.AlarmData) argument);
    }
}
