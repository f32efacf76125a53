/*
 * Receives the outcome of an ECG ID read and routes it. A null or empty ID array is handed to the
 * handler's a, wrapped in a new object built from this listener. A non-empty array goes to the
 * handler's reader through e0, together with the stored device, address, callback and retry flag.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IECGReadIdListener;

import ble.ResponseCallback;

public final class EcgIdListener implements IECGReadIdListener {
    public final EcgReadHandler owner;
    public final boolean autoRetry;
    public final com.inuker.bluetooth.library.a_2 device;
    public final String address;
    public final ResponseCallback callback;

    public EcgIdListener(EcgReadHandler handler, com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback, boolean z) {
        this.owner = handler;
        this.device = client;
        this.address = address;
        this.callback = callback;
        this.autoRetry = z;
    }

    @Override
    public final void readIdFinish(int[] iArr) {
        EcgReadHandler handler = this.owner;
        if (iArr == null || iArr.length == 0) {
            handler.a(new com.google.android.material.bottomappbar.a_2(this));
        } else {
            // The handler's ecgDataListener is read when the IDs arrive, not when this listener is
            // built.
            handler.ecgReader.e0(this.device, this.address, this.callback, iArr, this.autoRetry, handler.ecgDataListener);
        }
    }
}
