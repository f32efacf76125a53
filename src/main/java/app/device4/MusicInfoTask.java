/*
 * Reuses one pair of fields across three interfaces. As a FlowableSource, it passes two strings
 * and the emitter to UploadFileUtils.downloadToFile. As a callback task, it delivers a device and
 * an ID3MusicInfo to a listener. As an executor task, it returns TranThubTrancareManager.c called
 * with a context and a string.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.model.device.ID3MusicInfo;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.trancare.TranThubTrancareManager;
import com.transsion.dalnolix.qiwo.http.UploadFileUtils;

import reactive.FlowableEmitter;
import reactive.FlowableSource;

public final class MusicInfoTask implements BaseCallbackManager.CallbackImpl, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, FlowableSource {
    public final Object first;
    public final Object second;
    public MusicInfoTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // reactive.FlowableSource
    public final void subscribe(FlowableEmitter flowableEmitter) {
        // Each subscriber starts its own call with the same two strings and its own emitter.
        UploadFileUtils.downloadToFile((String) this.first, (String) this.second, flowableEmitter);
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object listener) {
        RcspEventListenerManager.t((BluetoothDevice) this.first, (ID3MusicInfo) this.second, (OnRcspEventListener) listener);
    }

    @Override // com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable
    public final Object run_2() {
        // first must be a Context on this path, while onPost needs a BluetoothDevice and subscribe
        // needs a String.
        return TranThubTrancareManager.c((Context) this.first, (String) this.second);
    }
}
