/*
 * Reports entering or leaving PTT mode from slot 3 of an auto-callback packet.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IDeviceControlPhoneModelState;
import com.evmero.protocol.listener.data.IPttModelStateListener;

public final class PttStateTask implements Runnable {
    public final int[] data;
    public final IDeviceControlPhoneModelState listener;

    public PttStateTask(int[] data, IDeviceControlPhoneModelState listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int[] data = this.data;
        // Needs no cast, because the phone-model listener type is assignable to
        // IPttModelStateListener.
        IPttModelStateListener listener = this.listener;
        int state = data[3];
        // 1 means entering PTT mode, 2 means leaving it, and any other value is ignored.
        if (state == 1) {
            listener.inPttModel();
        } else if (state == 2) {
            listener.outPttModel();
        }
    }
}
