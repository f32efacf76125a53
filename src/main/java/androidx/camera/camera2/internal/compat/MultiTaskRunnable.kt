/*
 * Runs one of several deferred callback deliveries, chosen by the type code given at construction,
 * so one Runnable class can be posted to an executor for different targets. The target and
 * argument are held as Any and cast inside run to the types each branch expects, so a mismatched
 * pair throws ClassCastException when the task runs, not when it is built.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend
import com.jieli.jl_bt_ota.model.DataInfo
import com.jieli.jl_bt_ota.tool.DataHandlerModify
import com.evmero.protocol.model.datas.KaaBaData
import app.bluetooth.device.GpsChantingCommand

class MultiTaskRunnable(private val type: Int, private val target: Any, private val argument: Any) :
    Runnable {
    override fun run() {
        // Type 0 passes an opened CameraDevice to the wrapped state callback, 1 passes a
        // WindowLayoutInfo to a layout-change callback, 2 hands a DataInfo to
        // DataHandlerModify.handleDataInfo, and any other value goes to the KaaBaData listener.
        when (type) {
            0 -> {
                val resultCallback =
                    this.target as CameraDeviceCompat.StateCallbackExecutorWrapper
                val resultCamera = this.argument as CameraDevice
                resultCallback.mWrappedCallback.onOpened(
                    resultCamera
                )
            }

            1 -> {
                val colorRecord = this.target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val target = this.argument as WindowLayoutInfo
                colorRecord.callback.accept(target)
            }

            2 -> {
                DataHandlerModify.handleDataInfo(this.target as DataHandlerModify, this.argument as DataInfo)
            }

            else -> {
                val mWlDiasBp9971 = this.target as GpsChantingCommand
                mWlDiasBp9971.kaaBaDataListener.onKaaBaDataChange(this.argument as KaaBaData)
            }
        }
    }
}
