/*
 * Serves as an RxJava Single source and a Flutter reply. Subscribing passes the emitter to
 * DeviceSDKProxy.runGetDisplayDuration, which decides the Single's result.
 */
package com.transsion.common.utils

import com.transsion.dalnolix.qiwo.DeviceSDKProxy
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import io.flutter.plugin.common.BasicMessageChannel
import java.util.Locale
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import org.bouncycastle.asn1.DERTaggedObject

class DeviceSdkBridge : SingleOnSubscribe<Any>, BasicMessageChannel.Reply<Any?> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        DeviceSDKProxy.runGetDisplayDuration(emitter)
    }

    // The reply is ignored.
    override fun reply(reply: Any?) {}

    companion object{
        fun putHandler(topic: Int, qos: Int, handler: ASN1ObjectIdentifier,map : java.util.HashMap<Int?, DERTaggedObject>,
                       commandId : Int?) {
            // Stores the tag under commandId (null allowed), replacing any entry already there.
            map[commandId]  = DERTaggedObject(topic, qos, handler)
        }

        fun isLanguage(language :String ):Boolean{
            // Compares only the language part, so "en" matches both en_US and en_GB.
            return Locale.getDefault().language == language
        }

    }
}
