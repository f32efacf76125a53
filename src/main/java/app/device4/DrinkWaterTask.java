/*
 * Wraps a pair of values for two callers. A callback manager delivers them with a listener to
 * RcspEventListenerManager.q. A throwing action passes them to
 * HwLordanixDevice.runDrinkWaterInfoSend26.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.model.device.EqInfo;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;
import com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean;
import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import function.throwing.QueryAction;

/**
 * onPost expects a BluetoothDevice and an EqInfo. run expects a HwLordanixDevice and a
 * WatchDrinkWaterBean.
 */
public final class DrinkWaterTask implements BaseCallbackManager.CallbackImpl, QueryAction {
    public final Object first;
    public final Object second;
    public DrinkWaterTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object listener) {
        RcspEventListenerManager.q((BluetoothDevice) this.first, (EqInfo) this.second, (OnRcspEventListener) listener);
    }

    @Override // function.throwing.QueryAction
    public final void run() throws Exception {
        HwLordanixDevice.runDrinkWaterInfoSend26((HwLordanixDevice) this.first, (WatchDrinkWaterBean) this.second);
    }
}
