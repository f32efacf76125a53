/*
 * Holds a Parcelable and a second value and forwards them on one of two paths. One goes to an Rcsp
 * callback as a device and a byte array. The other goes to a resource monitor call as a Bundle and
 * an async callback, returning that call's result.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Parcelable;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspCallback;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspCallbackManager;
import com.transsion.hubsdk.api.resmonitor.ITranResmonitorAsyncCallback;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.resmonitor.TranThubResMonitorManager;

public final class ByteDataTask implements BaseCallbackManager.CallbackImpl, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {

    /**
     * Typed Parcelable because BluetoothDevice and Bundle both implement it, so one field can
     * serve both paths.
     */
    public final Parcelable first;
    public final Object second;

    public ByteDataTask(Parcelable first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onPost(Object callback) {
        RcspCallbackManager.g((BluetoothDevice) this.first, (byte[]) this.second, (OnRcspCallback) callback);
    }

    @Override
    public final Object run_2() {
        return TranThubResMonitorManager.q((Bundle) this.first, (ITranResmonitorAsyncCallback) this.second);
    }
}
