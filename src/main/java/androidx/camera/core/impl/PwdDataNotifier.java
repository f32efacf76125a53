package androidx.camera.core.impl;

import app.bluetooth.device.PwdCommandHandler;

/**
 * Hands a reply that PwdCommandHandler parsed to its listener; kind is the branch its caller picks.
 */
public final class PwdDataNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PwdDataNotifier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((PwdCommandHandler) target).pwdListener.onPwdDataChange((com.evmero.protocol.model.datas.PwdData) argument);
    }
}
