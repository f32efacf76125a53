/*
 * Pairs an int with either a Bluetooth device or a string, chosen by the constructor, and passes
 * both to one static call per entry point.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspCallback;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspCallbackManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.resmonitor.TranThubResMonitorManager;

public final class DeviceCodeTask implements BaseCallbackManager.CallbackImpl, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {
    /**
     * Holds either a BluetoothDevice or a String, depending on which constructor built the task.
     */
    public final Object target;
    public final int value;
    /**
     * Use this form for onPost; run_2 would throw when it casts the device to String.
     */
    public DeviceCodeTask(int value, BluetoothDevice device) {
        this.target = device;
        this.value = value;
    }

    /**
     * Use this form for run_2; onPost would throw when it casts the string to BluetoothDevice.
     */
    public DeviceCodeTask(int value, String text) {
        this.value = value;
        this.target = text;
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object callback) {
        RcspCallbackManager.d((BluetoothDevice) this.target, this.value, (OnRcspCallback) callback);
    }

    @Override // com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable
    public final Object run_2() {
        return TranThubResMonitorManager.p(this.value, (String) this.target);
    }
}
