/*
 * Dispatches device-to-phone control commands by their command string: knock notifications, SOS,
 * call handling, and auto-callback packets, which are handed on to music or PTT tasks. Unknown
 * commands do nothing.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IDeviceControlPhoneModelState;

public final class PhoneControlTask implements Runnable {
    public final PhoneModelStateCommand controller;
    public final String command;
    public final byte[] data;
    public final IDeviceControlPhoneModelState listener;
    public final int[] params;

    public PhoneControlTask(PhoneModelStateCommand controller, String command, byte[] data, IDeviceControlPhoneModelState listener, int[] params) {
        this.controller = controller;
        this.command = command;
        this.data = data;
        this.listener = listener;
        this.params = params;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PhoneModelStateCommand controller = this.controller;
        String command = this.command;
        byte[] data = this.data;
        IDeviceControlPhoneModelState listener = this.listener;
        int[] params = this.params;
        switch (command) {
            // A knock is reported only when data[1] is 1, passing params[2] as its argument.
            case "knock_notify_oprate":
                if (data[1] == 1) {
                    listener.knocknotify(params[2]);
                    return;
                }
                return;
            case "sos_oprate":
                // SOS fires when data[1] and data[2] are both 1, or when data[1] is 4 regardless
                // of data[2].
                if ((data[1] == 1 && data[2] == 1) || data[1] == 4) {
                    listener.sos();
                    return;
                }
                return;
            case "auto_callback_oprate":
                // Mode 1 posts a MusicControlTask and mode 2 posts a PttStateTask, each given the
                // same params; other modes are ignored.
                int mode = params[1];
                if (mode == 1) {
                    controller.post(new MusicControlTask(controller, params, listener));
                    return;
                } else if (mode == 2) {
                    controller.post(new PttStateTask(params, listener));
                    return;
                } else {
                    return;
                }
            case "pnone_message":
                byte action = data[1];
                // a reject is type 2 followed by zero bytes up to index 19
                boolean allZero;
                if (action == 2) {
                    int index = 2;
                    while (true) {
                        // Reaching index 20 means data[2] through data[19] were all zero, so a
                        // type-2 message needs at least 20 bytes whenever its leading bytes are
                        // zero.
                        if (index > 19) {
                            allZero = true;
                            break;
                        } else if (data[index] != 0) {
                            allZero = false;
                            break;
                        } else {
                            index++;
                        }
                    }
                } else {
                    allZero = false;
                }
                // A type-2 message with any non-zero byte matches none of the cases below and is
                // ignored.
                if (allZero) {
                    listener.rejectPhone();
                    return;
                } else if (action == 3) {
                    // Action 3 and action 4 need no payload check.
                    listener.cliencePhone();
                    return;
                } else if (action == 4) {
                    listener.appAnswerCall();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
