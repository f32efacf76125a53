/*
 * Turns a device music-control packet into next, previous, or play/pause calls on the phone-model
 * listener.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IDeviceControlPhoneModelState;
import com.evmero.protocol.listener.data.IMusicControlListener;

public final class MusicControlTask implements Runnable {
    public final PhoneModelStateCommand controller;
    public final int[] data;
    public final IDeviceControlPhoneModelState listener;

    public MusicControlTask(PhoneModelStateCommand controller, int[] data, IDeviceControlPhoneModelState listener) {
        this.controller = controller;
        this.data = data;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int[] data = this.data;
        // The phone-model listener type is assignable to IMusicControlListener, so no cast is
        // needed.
        IMusicControlListener listener = this.listener;
        // Needs at least four entries; slot 2 must be 1, then slot 3 picks the action: 1 is next,
        // 4 is previous, 2 is play/pause, and anything else does nothing.
        if (data[2] == 1 && data[3] == 1) {
            listener.nextMusic();
        } else if (data[2] == 1 && data[3] == 4) {
            listener.previousMusic();
        } else if (data[2] == 1 && data[3] == 2) {
            listener.pauseAndPlayMusic();
        }
    }
}
