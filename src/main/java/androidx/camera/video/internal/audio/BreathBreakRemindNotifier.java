package androidx.camera.video.internal.audio;

import app.bluetooth.device.BreathBreakRemindHandler;

/**
 * Hands a reply that BreathBreakRemindHandler parsed to its listener; kind is the branch its caller picks.
 */
public final class BreathBreakRemindNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BreathBreakRemindNotifier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((BreathBreakRemindHandler) target).breathListener.onSpo2hBreathBreakRemainDataChange((com.evmero.protocol.model.datas.BreathBreakRemindData) argument);
    }
}
