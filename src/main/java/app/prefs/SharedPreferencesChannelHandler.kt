/*
 * Bridges a Flutter message channel to a shared-preferences delegate: onMessage calls the delegate
 * and replies with a one-element result list or a FlowUtils error list, while run casts the same
 * delegate to a scheduling manager instead.
 */
package app.prefs

import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.uiawarescheduling.TranThubSchedManager

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

import app.net.FlowUtils

class SharedPreferencesChannelHandler(val delegate: Any) :
    TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable,
    BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        delegate as SharedPreferencesAsyncApi
        // These casts run outside the try, so a malformed message throws instead of sending an
        // error reply.
        val list = message as List<Any?>
        val list1 = list[0] as List<String>?
        val options = list[1] as SharedPreferencesPigeonOptions
        val list2: List<Any?> = try {
            listOf(delegate.i(list1, options))
        } catch (error: Throwable) {
            FlowUtils.toErrorList(error)
        }

        reply.reply(list2)
    }

    public override fun run(): Any? {
        return TranThubSchedManager.f(delegate as TranThubSchedManager)

    }
}
