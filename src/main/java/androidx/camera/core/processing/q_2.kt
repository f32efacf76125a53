/*
 * Pairs a source with a payload and, depending on which callback interface is invoked, casts both
 * to that callback's types and forwards them: subscribing a reactive source, updating a GL
 * renderer's input format, or notifying watch and RCSP listeners for a Bluetooth device.
 */
package androidx.camera.core.processing

import android.bluetooth.BluetoothDevice
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.util.GLUtils
import app.priority.AbstractReactiveSource
import app.sync.gate.Releasable
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback
import com.jieli.jl_rcsp.model.base.BaseError
import com.jieli.jl_rcsp.model.device.VolumeInfo
import com.jieli.jl_rcsp.tool.WatchCallbackManager
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager
import logging.BleLog
import reactive.ResultEmitter
import reactive.TaskCallback

class q_2(
    @JvmField val source: Any,
    @JvmField val payload: Any,
) : SurfaceRequest.TransformationInfoListener, WatchCallbackManager.WatchCallbackImpl,
    BaseCallbackManager.CallbackImpl<Any>, TaskCallback {

    override fun execute(tracker: ResultEmitter) {
        source as AbstractReactiveSource<Any>
        payload as Releasable
        try {
            source.subscribeActual(tracker, payload);
        } catch (e: Throwable) {
            tracker.tryOnError(e);
            BleLog.log(6, e, "QueueOperation terminated with an unexpected exception");
        }
    }

    override fun onTransformationInfoUpdate(bundle: SurfaceRequest.TransformationInfo) {
        with(source as r_2) {
            val surfaceRequest = payload as SurfaceRequest

            // YUV is chosen only when both surfaceRequest.c.a() and bundle.e() are true; otherwise
            // DEFAULT.
            val inputFormat = if (surfaceRequest.c.a() && bundle.e()) {
                GLUtils.InputFormat.YUV
            } else {
                GLUtils.InputFormat.DEFAULT
            }

            val renderer = a
            GLUtils.d(renderer.a, true)
            GLUtils.c(renderer.c)
            // renderer.k is called only when the format actually changes, so repeated updates with
            // the same format do nothing past the two GLUtils calls.
            if (renderer.l != inputFormat) {
                renderer.l = inputFormat
                renderer.k(renderer.m)
            }
        }
    }

    override fun onCallback(l: OnWatchCallback) {
        WatchCallbackManager.k(source as BluetoothDevice, payload as BaseError, l)
    }

    override fun onPost(l: Any) {
        RcspEventListenerManager.k(source as BluetoothDevice, payload as VolumeInfo, l as OnRcspEventListener)
    }
}
