package com.google.android.material.sidesheet;

import app.bluetooth.device.BloodGlucoseHandler;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * the watch refused to give its meal settings.
 */
public final class g_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((BloodGlucoseHandler) target).listener.onMealInfoReadFailed();
    }
}
