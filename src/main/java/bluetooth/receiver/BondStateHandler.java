/*
 * Turns bond-state broadcasts into calls on every listener found for the IntStringCallback class,
 * passing the device address and the new bond state.
 */
package bluetooth.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import app.dispatch.AsyncCallback;
import app.dispatch.IntStringCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class BondStateHandler extends IntentHandler {
    public static final String[] ACTIONS = {
            BluetoothDevice.ACTION_BOND_STATE_CHANGED
    };

    public BondStateHandler(ListenerLookup handler) {
        super(handler);
    }

    @Override
    public final List<String> getActions() {
        return Arrays.asList(ACTIONS);
    }

    @Override
    public final void handleIntent(Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // -1 is passed on when the intent lacks the bond-state extra.
        int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
        // Intents without a device are dropped; a null lookup result iterates as an empty list, so
        // with no listeners nothing is called.
        if (device != null) {
            String address = device.getAddress();
            List<AsyncCallback> found = handler.findListeners(IntStringCallback.class);
            for (AsyncCallback listener : found == null ? Collections.<AsyncCallback>emptyList() : found) {
                //回调
                listener.invoke(address, state);
            }
        }
    }

}
