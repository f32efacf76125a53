/*
 * Captures a Bluetooth device and an int once. Each time a callback manager posts the task, it
 * passes them with the delivered listener to RcspEventListenerManager.E.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;

public final class DeviceStateTask implements BaseCallbackManager.CallbackImpl {
    public final BluetoothDevice device;
    public final int value;

    /**
     * The constructor takes the value first and the device second, the same order as
     * DeviceIntTask.
     */
    public DeviceStateTask(int value, BluetoothDevice device) {
        this.device = device;
        this.value = value;
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object listener) {
        RcspEventListenerManager.E(this.device, this.value, (OnRcspEventListener) listener);
    }
}
