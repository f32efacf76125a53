/*
 * Runnable that passes one HRVOriginData record to the listener of an HrvOriginReader through
 * onHRVOriginListener.
 */
package app.ble.callback;

import com.evmero.protocol.model.datas.HRVOriginData;

import app.bluetooth.device.HrvOriginReader;

/**
 * onHRVOriginListener
 */
public final class HrvDataTask implements Runnable {
    public final Object reader;
    public final Object data;

    /**
     * The reader is stored as Object and cast in run, so a wrong type surfaces as a
     * ClassCastException on the thread that runs the task.
     */
    public HrvDataTask(Object obj, HRVOriginData hRVOriginData) {
        this.reader = obj;
        this.data = hRVOriginData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((HrvOriginReader) this.reader).listener.onHRVOriginListener((HRVOriginData) this.data);
    }
}
