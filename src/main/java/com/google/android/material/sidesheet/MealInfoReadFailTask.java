package com.google.android.material.sidesheet;

import app.bluetooth.device.BloodGlucoseHandler;

/**
 * Runnable of BloodGlucoseHandler; kind is the caller's id for it:
 * the watch refused to give its meal settings.
 */
public final class MealInfoReadFailTask implements Runnable {
    public final Object target;
    public final int kind;

    public MealInfoReadFailTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((BloodGlucoseHandler) target).listener.onMealInfoReadFailed();
    }
}
