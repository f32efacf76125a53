package androidx.camera.core.impl;

import app.bluetooth.device.FatigueCommand;

/**
 * Hands a reply that FatigueCommand parsed to its listener; kind is the branch its caller picks.
 */
public final class FatigueDataNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public FatigueDataNotifier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((FatigueCommand) target).fatigueListener.onFatigueDataChange((com.evmero.protocol.model.datas.FatigueData) argument);
    }
}
