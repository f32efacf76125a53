/*
 * Adapts one stored target object to several unrelated callback interfaces: each override casts
 * target to the type that callback expects, then forwards the call or does a small action on it.
 * An instance therefore works only for the callbacks that match its target's runtime type, and any
 * other callback throws a ClassCastException at the cast. The message handler decodes a
 * three-element argument list, stores an integer preference and replies with a wrapped result
 * list.
 */
package healthui

import accessibility.TouchExplorationListener
import android.graphics.Bitmap
import android.text.InputType
import android.view.View
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.view.TranThubBrightnessInfoService
import com.transsion.dalnolix.qiwo.DeviceSDKProxy
import com.transsion.dalnolix.qiwo.bean.ConnectDevice
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.h1_2
import io.flutter.plugins.camerax.h_2
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions
import app.map.view.SnapshotListener
import app.map.MapDelegate
import app.net.FlowUtils
import reactive.EmitterSubscriber
import reactive.ValueEmitter

class CallbackAdapter(val target: Any): TouchExplorationListener, MapDelegate.OnSnapshotReadyCallback, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable,
    EmitterSubscriber, GeneratedCameraXLibrary.b0_2,
    BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Expects message to be a list of key, Long value and options. On success it replies with a
     * single-null list. If setInt throws, it replies with the list FlowUtils.toErrorList builds
     * from the error, so the failure goes back through reply instead of propagating.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = target as SharedPreferencesAsyncApi
        val args = message as List<Any?>
        val key = args[0] as String
        val value = args[1] as Long
        val options = args[2] as SharedPreferencesPigeonOptions
        val wrapped: List<Any?> = try {
            api.setInt(key, value, options)
            listOf(null)
        } catch (exception: Throwable) {
            FlowUtils.toErrorList(exception)
        }
        reply.reply(wrapped)
    }

    override fun clear() {
        val manager: h1_2 = (target as h_2).a
        manager.a.clear()
        manager.b.clear()
        manager.c.clear()
        manager.e.clear()
    }

    override fun onTouchExplorationStateChanged(b: Boolean) {
        (target as EndIconController).run {
            // This applies only to fields that take no typed input: while touch exploration is on,
            // the end icon is hidden from accessibility, and it is made important again when
            // exploration turns off.
            if (editText?.inputType == InputType.TYPE_NULL) {
                endIconView.setImportantForAccessibility(if (b) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            }
        }
    }

    override fun onSnapshotReady(bitmap: Bitmap?) {
        (target as SnapshotListener).onSnapshotReady(bitmap)
    }

    override fun run(): Any? {
        return TranThubBrightnessInfoService.queryBrightnessInfo(target as TranThubBrightnessInfoService)
    }

    override fun subscribe(emitter: ValueEmitter) {
        DeviceSDKProxy.getVersionUpdate2(target as ConnectDevice, emitter)
    }
}
