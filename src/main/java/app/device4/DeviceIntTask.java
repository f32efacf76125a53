/*
 * Keeps a device and an int fixed at construction. When a callback manager posts the task, it
 * delivers them with the listener through RcspEventListenerManager.w.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;

public final class DeviceIntTask implements BaseCallbackManager.CallbackImpl {
    public final BluetoothDevice device;
    public final int value;
    public DeviceIntTask(int value, BluetoothDevice device) {
        this.device = device;
        this.value = value;
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object listener) {
        // The listener arrives as Object and is cast, so anything that is not an
        // OnRcspEventListener throws ClassCastException.
        RcspEventListenerManager.w(this.device, this.value, (OnRcspEventListener) listener);
    }
}
