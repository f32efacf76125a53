package com.google.firebase.concurrent;

import app.bluetooth.device.PasswordHandler;
import com.evmero.protocol.model.datas.PwdData;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * the password check's reply handed to the listener.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public a_2(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        ((PasswordHandler) target).pwdListener.onPwdDataChange((PwdData) data);
    }
}
