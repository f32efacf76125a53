/*
 * Wraps owner and plays one of four callback roles, each casting owner to the type that role
 * needs. The roles are storing a future completer, choosing a weather city from a list click,
 * calling a stored lambda, and unpacking a Flutter channel message into a call on an s0_2 before
 * replying.
 */
package androidx.camera.video.internal.encoder

import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.transsion.common.db.entity.City
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.view.activity.DeviceWeatherActivity
import com.transsion.module.device.view.share.WeatherDataManager
import function.throwing.ThrowingConsumer

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary

import java.util.concurrent.atomic.AtomicReference

import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

/**
 * Adapts [owner] to several callback interfaces.
 */
public class y0_2(
    public val `owner`: Any
) : CallbackToFutureAdapter.Resolver<Any?>, ItemClickListener, ThrowingConsumer<Any>, BasicMessageChannel.MessageHandler<Any> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        (owner as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
        // CallbackToFutureAdapter uses this return value only as a debug label for the future.
        return "Terminate InputBuffer"
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Unit {
        val owner = owner as DeviceWeatherActivity
        // runCatching swallows any failure here, such as a position outside the list or an item
        // that is not a City, so a bad click does nothing. A null mAdapter4 or a gives a null city
        // and also changes nothing.
        runCatching {
            LogUtil.logInfo("onItemClick $position ")
            val city = owner.mAdapter4?.a?.get(position) as City?
            if (city != null) {
                owner.viewModel.selectedCity.value = city
                WeatherDataManager.updateCity(city)
            }
        }
    }

    // The consumer role hands the value to the lambda it carries (Kotlin's Function1).
    override fun accept(t: Any?): Unit =
            (owner as (Any?) -> Unit).invoke(t)

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>): Unit {
        owner as GeneratedCameraXLibrary.s0_2
        var wrapped = ArrayList<Any?>()
        // The message is unpacked outside the try, so a malformed message throws here and no reply
        // is sent. For example, a message of [5, null] leads to c(5L, null).
        val args = message as ArrayList<*>
        val number = args[0] as Number?
        val values = args[1] as List<Nothing>?
        try {
            owner.c(
                    number?.toLong(),
                    values
            )
            // On success the reply is a one-element list holding null; if c throws, the reply is
            // the list built by GeneratedCameraXLibrary.a instead.
            wrapped.add(0, null)
        } catch (exception: Throwable) {
            wrapped = GeneratedCameraXLibrary.a(exception)
        }
        reply.reply(wrapped)
    }
}
