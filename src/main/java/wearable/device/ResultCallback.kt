package wearable.device

import android.util.Log
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback

/**
 * Logs every device result and forwards it to the optional consumer.
 */
class ResultCallback<R>(val consumer: ((data: R?) -> Unit)?) : IDeviceCallback<R> {

    /**
     * With a null consumer the result is only logged and then dropped.
     */
    override fun onResult(data: R) {
        Log.d("TargetDeviceManager", "convert from V2, origin data: $data")
        consumer?.invoke(data)
    }
}
