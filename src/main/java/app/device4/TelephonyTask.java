/*
 * Stores one target and an int. When a callback manager posts the task, it sends them with the
 * listener to RcspEventListenerManager.u. When an executor runs it, run_2 returns what
 * TranThubTelephonyManager.b gives for the target, cast to that manager, and the int.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.telephony.TranThubTelephonyManager;

public final class TelephonyTask implements BaseCallbackManager.CallbackImpl, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {
    public final Object target;
    /**
     * Passed unchanged on both paths; no range check is made here.
     */
    public final int value;

    public TelephonyTask(Object target, int value) {
        this.target = target;
        this.value = value;
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object listener) {
        RcspEventListenerManager.u((BluetoothDevice) this.target, this.value, (OnRcspEventListener) listener);
    }

    @Override // com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable
    public final Object run_2() {
        return TranThubTelephonyManager.b((TranThubTelephonyManager) this.target, this.value);
    }
}
