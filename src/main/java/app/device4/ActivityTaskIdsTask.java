/*
 * Packs a pair of values for later use by a callback manager or by a timeout-and-exception
 * executor. onPost passes the pair and the delivered listener to RcspEventListenerManager.p, and
 * run_2 passes the pair to TranThubActivityTaskManager.e and returns that call's result.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.app.TranThubActivityTaskManager;

import java.util.List;

public final class ActivityTaskIdsTask implements BaseCallbackManager.CallbackImpl, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {
    public final Object first;
    public final Object second;
    public ActivityTaskIdsTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object listener) {
        RcspEventListenerManager.p((BluetoothDevice) this.first, (List) this.second, (OnRcspEventListener) listener);
    }

    @Override // com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable
    public final Object run_2() {
        // On this path second must be an int array or null, and whatever e returns goes back
        // unchanged to the executor.
        return TranThubActivityTaskManager.e((TranThubActivityTaskManager) this.first, (int[]) this.second);
    }
}
