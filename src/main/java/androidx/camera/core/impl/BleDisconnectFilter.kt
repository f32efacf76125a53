/*
 * Implements three single-method interfaces in one class. Subscribing with a CompletableEmitter
 * starts a bind through DeviceSDKProxy, replies are ignored, and the predicate keeps every
 * Throwable except a BleDisconnectedException.
 */
package androidx.camera.core.impl

import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.transsion.dalnolix.qiwo.DeviceSDKProxy
import io.flutter.plugins.camerax.ReplyCallback
import predicates.FilterPredicate
import io.reactivex.rxjava3.core.CompletableEmitter
import reactive.EmitterAction

class BleDisconnectFilter : EmitterAction, ReplyCallback, FilterPredicate {
    override fun subscribe(emitter: CompletableEmitter) {
        DeviceSDKProxy.startBind2(emitter)
    }

    override fun reply(reply: Any) {
    }

    override fun test(t: Any): Boolean {
        // Input that is not a Throwable throws ClassCastException. A disconnect returns false, so
        // it is filtered out.
        return (t as Throwable) !is BleDisconnectedException
    }

    companion object {
        @JvmStatic
        fun append(sb: StringBuilder, i: Boolean, c: Char): String {
            sb.append(i)
            sb.append(c)
            return sb.toString()
        }
    }
}
