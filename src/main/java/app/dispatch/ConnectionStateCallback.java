/*
 * Forwards the adapter state taken from the second argument to onStateChanged.
 */
package app.dispatch;

import android.bluetooth.BluetoothAdapter;

public abstract class ConnectionStateCallback extends AsyncCallback {
    @Override
    public final String getTag() {
        return ConnectionStateCallback.class.getSimpleName();
    }

    public abstract void onStateChanged(int state);

    @Override
    public final void onInvoke(Object... args) {
        // the first argument is unboxed but not used
        ((Integer) args[0]).intValue();
        int state = (Integer) args[1];
        // For STATE_OFF or STATE_TURNING_OFF, one extra library call runs before the state is
        // forwarded; other states go straight through.
        if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
            com.inuker.bluetooth.library.b_2.t(null).a();
        }
        onStateChanged(state);
    }
}
