/*
 * Serves two roles with the same pair of fields. As a CompletableSource, on subscribe it passes a
 * Date, an Integer and the emitter to DeviceSDKProxy.setDeviceTimeStyle2, so that call can signal
 * the subscriber. As a callback task, it delivers a device and a BatteryInfo to a listener.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.model.device.BatteryInfo;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;
import com.transsion.dalnolix.qiwo.DeviceSDKProxy;

import java.util.Date;

import io.reactivex.rxjava3.core.CompletableEmitter;
import reactive.CompletableSource;

public final class BatteryInfoTask implements BaseCallbackManager.CallbackImpl, CompletableSource {
    public final Object first;
    public final Object second;
    public BatteryInfoTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // reactive.CompletableSource
    public final void subscribe(CompletableEmitter completableEmitter) {
        // Each new subscription repeats this call with the same stored values.
        DeviceSDKProxy.setDeviceTimeStyle2((Date) this.first, (Integer) this.second, completableEmitter);
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object listener) {
        RcspEventListenerManager.A((BluetoothDevice) this.first, (BatteryInfo) this.second, (OnRcspEventListener) listener);
    }
}
