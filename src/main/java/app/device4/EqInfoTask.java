/*
 * Bundles two values for one of two callers. A callback manager posts them with a listener to
 * RcspEventListenerManager.D as a device and an EqInfo. An executor's run_2 returns
 * TranThubAppmServiceManager.d called with them as a manager and a callback wrapper.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.model.device.EqInfo;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;
import com.transsion.hubsdk.api.appm.ITranAppmCallbackWrapper;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.appm.TranThubAppmServiceManager;

public final class EqInfoTask implements BaseCallbackManager.CallbackImpl, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {

    public final Object first;
    public final Object second;

    public EqInfoTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onPost(Object listener) {
        RcspEventListenerManager.D((BluetoothDevice) this.first, (EqInfo) this.second, (OnRcspEventListener) listener);
    }

    @Override
    public final Object run_2() {
        // Whatever d returns is handed back unchanged as this task's result.
        return TranThubAppmServiceManager.d((TranThubAppmServiceManager) this.first, (ITranAppmCallbackWrapper) this.second);
    }
}
