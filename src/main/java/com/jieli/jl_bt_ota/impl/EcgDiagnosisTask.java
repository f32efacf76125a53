package com.jieli.jl_bt_ota.impl;

import app.bluetooth.device.EcgMeasureHandler;

/**
 * Runnable of EcgMeasureHandler; kind is the caller's id for it:
 * a failed ECG measurement's diagnosis (ECG type 6) handed to the listener.
 */
public final class EcgDiagnosisTask implements Runnable {
    public final Object target;
    public final int kind;

    public EcgDiagnosisTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EcgMeasureHandler handler = (EcgMeasureHandler) target;
        handler.listener.onEcgDetectDiagnosisChange(handler.diagnosis);
    }
}
