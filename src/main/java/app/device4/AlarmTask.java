/*
 * Stores a type tag and two operands. A callback manager uses them to deliver an alarm event to an
 * Rcsp listener, and an executor's run_2 uses them to pick one of two hub calls by the tag. onPost
 * never reads type and always treats the operands as a device and an AlarmBean.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.model.device.AlarmBean;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;
import com.transsion.hubsdk.api.resmonitor.ITranResmonitorAsyncCallback;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.app.TranThubActivityManager;
import com.transsion.hubsdk.core.resmonitor.TranThubResMonitorManager;

public final class AlarmTask implements BaseCallbackManager.CallbackImpl, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {
    public final Object first;
    /**
     * Selects the call in run_2: 1 means the activity manager call, and every other value means
     * the resource monitor call.
     */
    public final int type;
    public final Object second;

    public AlarmTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object listener) {
        RcspEventListenerManager.d((BluetoothDevice) this.first, (AlarmBean) this.second, (OnRcspEventListener) listener);
    }

    @Override // com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable
    public final Object run_2() {

        // The fields are copied to locals before the switch. For example, type 0 with a Bundle and
        // a callback returns TranThubResMonitorManager.f(bundle, callback), while type 1 needs
        // first to be a TranThubActivityManager and second a String.
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        // any type other than 1 runs the resource monitor call
        switch (type) {
            default:
                return TranThubResMonitorManager.f((Bundle) first, (ITranResmonitorAsyncCallback) second);

            case 1:
                return TranThubActivityManager.o((TranThubActivityManager) first, (String) second);
        }
    }
}
