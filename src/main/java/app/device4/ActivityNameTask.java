/*
 * Holds two values for one of two callers. A callback manager calls onPost with a listener, and
 * the pair goes to RcspEventListenerManager.g as a device and a list. An executor calls run_2,
 * which returns TranThubActivityManager.d called with a manager and a string.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.app.TranThubActivityManager;

import java.util.List;

public final class ActivityNameTask implements BaseCallbackManager.CallbackImpl, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {
    public final Object first;
    public final Object second;
    public ActivityNameTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object listener) {
        // The casts run only at delivery time, so a first value that is not a BluetoothDevice
        // throws ClassCastException here and not in the constructor.
        RcspEventListenerManager.g((BluetoothDevice) this.first, (List) this.second, (OnRcspEventListener) listener);
    }

    @Override // com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable
    public final Object run_2() {
        return TranThubActivityManager.d((TranThubActivityManager) this.first, (String) this.second);
    }
}
