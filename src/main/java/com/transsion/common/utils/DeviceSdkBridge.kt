package com.transsion.common.utils

import com.transsion.dalnolix.qiwo.DeviceSDKProxy
import d20.p_2
import io.flutter.plugins.camerax.n0_2
import java.util.Locale
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import y50.j_2

class DeviceSdkBridge : SingleOnSubscribe<Any>, n0_2<Any?> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        // The emitter is handed straight to DeviceSDKProxy, which produces the result.
        DeviceSDKProxy.fetchDisplayDuration(emitter)
    }

    // The reply is ignored.
    override fun reply(reply: Any?) {}

    companion object{
        fun putHandler(topic: Int, qos: Int, handler: p_2,map : java.util.HashMap<Int?, j_2>,
                       commandId : Int?) {
            // An existing entry for the same commandId is replaced. A null commandId is a valid
            // HashMap key.
            map[commandId]  = j_2(topic, qos, handler)
        }

        /**
         * Compares only the language code, for example "tr", and ignores the country.
         */
        fun isLanguage(language :String ):Boolean{
            return Locale.getDefault().language == language
        }

    }
}
