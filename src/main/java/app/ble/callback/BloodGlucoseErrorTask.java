/*
 * Runnable that reports a blood-glucose detection error to the listener of a BloodGlucoseHandler,
 * always pairing the stored code with status NONSUPPORT.
 */
package app.ble.callback;

import app.bluetooth.device.BloodGlucoseHandler;

import com.evmero.protocol.model.enums.EBloodGlucoseStatus;

/**
 * IBloodGlucoseChangeListener
 * onDetectError
 */
public final class BloodGlucoseErrorTask implements Runnable {
    public final Object handler;
    public final int errorCode;

    /**
     * Takes the code first and the handler second; the handler is kept as Object and cast only
     * when the task runs.
     */
    public BloodGlucoseErrorTask(int i, Object obj) {
        this.handler = obj;
        this.errorCode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((BloodGlucoseHandler) this.handler).listener.onDetectError(this.errorCode, EBloodGlucoseStatus.NONSUPPORT);
    }
}
