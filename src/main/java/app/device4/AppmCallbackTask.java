/*
 * Carries two values for whichever entry point is used. onPost passes them with the supplied
 * listener to RcspEventListenerManager.z as a device and a list. run_2 passes them to
 * TranThubAppmServiceManager.b as a manager and a callback wrapper, and returns that call's
 * result.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;
import com.transsion.hubsdk.api.appm.ITranAppmCallbackWrapper;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.appm.TranThubAppmServiceManager;

import java.util.List;

public final class AppmCallbackTask implements BaseCallbackManager.CallbackImpl, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {

    public final Object first;
    public final Object second;

    public AppmCallbackTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onPost(Object listener) {
        RcspEventListenerManager.z((BluetoothDevice) this.first, (List) this.second, (OnRcspEventListener) listener);
    }

    @Override
    public final Object run_2() {
        // A null wrapper passes the cast, because casting null never throws in Java.
        return TranThubAppmServiceManager.b((TranThubAppmServiceManager) this.first, (ITranAppmCallbackWrapper) this.second);
    }
}
