/*
 * Keeps a Parcelable and a second value for two uses. onPost sends them with a callback to
 * RcspCallbackManager.f as a device and a CommandBase. run_2 passes them to
 * TranThubResMonitorManager.a as a Bundle and a Bundle array and returns that call's result.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Parcelable;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspCallback;
import com.jieli.jl_rcsp.model.base.CommandBase;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspCallbackManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.resmonitor.TranThubResMonitorManager;

public final class CommandTask implements BaseCallbackManager.CallbackImpl, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {

    /**
     * Parcelable fits both a BluetoothDevice and a Bundle.
     */
    public final Parcelable first;
    public final Object second;

    public CommandTask(Parcelable first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onPost(Object callback) {
        RcspCallbackManager.f((BluetoothDevice) this.first, (CommandBase) this.second, (OnRcspCallback) callback);
    }

    @Override
    public final Object run_2() {
        return TranThubResMonitorManager.a((Bundle) this.first, (Bundle[]) this.second);
    }
}
