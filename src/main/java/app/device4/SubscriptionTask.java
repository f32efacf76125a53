/*
 * Keeps a target object and an int for two uses. onPost treats the target as a Bluetooth device
 * and passes it, the int and the listener to RcspEventListenerManager.v. run_2 treats the target
 * as a TranThubSubscriptionManager and returns the result of b.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.telephony.TranThubSubscriptionManager;

public final class SubscriptionTask implements BaseCallbackManager.CallbackImpl, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {
    public final Object target;
    public final int value;
    /**
     * This constructor takes the target before the int, the reverse of DeviceCodeTask's order.
     */
    public SubscriptionTask(Object target, int value) {
        this.target = target;
        this.value = value;
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object listener) {
        RcspEventListenerManager.v((BluetoothDevice) this.target, this.value, (OnRcspEventListener) listener);
    }

    @Override // com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable
    public final Object run_2() {
        return TranThubSubscriptionManager.b((TranThubSubscriptionManager) this.target, this.value);
    }
}
