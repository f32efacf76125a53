/*
 * Two overrides, P and a0, each call the superclass method of the same name and then send a fixed
 * command through the inherited send: P sends MODE_PRIMARY_COMMAND and a0 sends
 * MODE_SECONDARY_COMMAND.
 */
package app.bluetooth.device;

import app.watch4.CommandCodes;
import ble.ResponseCallback;

public final class ModeCommandSender extends com.evmero.protocol.a_2 {
    @Override
    public final void P(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.P(client, address, callback);
        super.send(CommandCodes.MODE_PRIMARY_COMMAND, client, address, callback);
    }

    @Override
    public final void a0(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.a0(client, address, callback);
        super.send(CommandCodes.MODE_SECONDARY_COMMAND, client, address, callback);
    }
}
