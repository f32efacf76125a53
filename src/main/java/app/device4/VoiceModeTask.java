/*
 * Holds a type tag and two operands. onPost always delivers them to a listener as a device and a
 * VoiceMode. run_2 uses the tag to choose between an activity manager call and a resource monitor
 * call, and returns that call's result.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.model.device.VoiceMode;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.app.TranThubActivityManager;
import com.transsion.hubsdk.core.resmonitor.TranThubResMonitorManager;

import java.util.List;

public final class VoiceModeTask implements BaseCallbackManager.CallbackImpl, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {
    /**
     * Read only by run_2; onPost ignores it.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public VoiceModeTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object listener) {
        RcspEventListenerManager.J((BluetoothDevice) this.first, (VoiceMode) this.second, (OnRcspEventListener) listener);
    }

    @Override // com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable
    public final Object run_2() {
        // For example, type 1 with a TranThubActivityManager and a List returns
        // TranThubActivityManager.j(manager, list). Type 0 or 2 with a Bundle and a Bundle array
        // goes to TranThubResMonitorManager.e instead.
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        // any type other than 1 runs the resource monitor call
        switch (type) {
            default:
                return TranThubResMonitorManager.e((Bundle) first, (Bundle[]) second);

            case 1:
                return TranThubActivityManager.j((TranThubActivityManager) first, (List) second);
        }
    }
}
