package com.google.firebase.concurrent;

import app.bluetooth.device.PasswordHandler;
import com.evmero.protocol.model.datas.PwdData;

/**
 * Runnable of PasswordHandler; kind is the caller's id for it:
 * the password check's reply handed to the listener.
 */
public final class PwdDataReportTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public PwdDataReportTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        ((PasswordHandler) target).pwdListener.onPwdDataChange((PwdData) data);
    }
}
