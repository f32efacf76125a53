/*
 * Runnable that parses its byte payload into ADC samples with AdcParser.parseAdcSamples, using
 * first argument 1, and hands them to the green-light listener reached through a
 * GreenLightDataHandler notify callback.
 */
package app.ble.callback;

import bi.d_2;

import app.ble.codec.AdcParser;
import app.bluetooth.device.GreenLightDataHandler;

/**
 * 接收绿光数据
 */
public final class GreenLightTask implements Runnable {
    public final Object callbacks;
    public final Object payload;

    /**
     * The callbacks object is cast to GreenLightDataHandler.NotifyCallback in run, so any other
     * type fails only when the task runs.
     */
    public GreenLightTask(d_2 notifyCallbacks, Object obj) {
        this.callbacks = notifyCallbacks;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((GreenLightDataHandler.NotifyCallback) this.callbacks).outer.manager.greenLightListener.onGreenLightDataChange(AdcParser.parseAdcSamples(1, (byte[]) this.payload));
    }
}
