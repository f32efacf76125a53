/*
 * Adapts one stored target to five callback interfaces, each method casting target to the type it
 * needs, so an instance serves only the interface that matches what it was built with and the
 * other methods throw ClassCastException. attachCompleter hands an audio source release to that
 * source's executor, subscribe starts a display time query, onTabSelected logs, animates and
 * switches the main tab, accept invokes a stored function, and onMessage unpacks a Flutter channel
 * message into a camera API call.
 */
package androidx.camera.video.internal.audio

import anim.CurveInterpolator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.appwidget.R
import com.transsion.healthlife.view.FootBarFragment
import com.transsion.healthlife.view.MainActivity
import com.transsion.healthlife.view.SpringShakeListener
import com.transsion.widgetslib.widget.FootOperationBar
import databinding.FragmentFootBarBinding
import app.ble.stub.DeviceApiHolder
import app.device.callback.DisplayTimeForwarder
import function.throwing.ThrowingConsumer
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.f0_2
import java.util.ArrayList

public class e_2 public constructor(target: Any?) : CallbackToFutureAdapter.Resolver<Any?>, SingleOnSubscribe<Any>,
        FootOperationBar.OnTabSelectedListener, ThrowingConsumer<Any?>, BasicMessageChannel.MessageHandler<Any?> {

    public val target: Any?
    public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val audioSource: AudioSource = target as AudioSource
        // The work runs on audioSource.a, and the completer travels inside an i_2 of kind 0, so
        // the future completes from there and not from this call.
        audioSource.a.execute(
            i_2(
                0,
                audioSource,
                completer
            )
        )
        // The returned string is the tag CallbackToFutureAdapter uses to label the future in its
        // description.
        return "AudioSource-release"
    }

    public override fun subscribe(callback: SingleEmitter<Any>) {
        val holder: DeviceApiHolder =
            target as DeviceApiHolder
        // The emitter is stored before the query is issued, so a reply that arrives at any point
        // after the request can find it.
        DisplayTimeForwarder.DisplayTimeHolder.instance.pendingSubject = callback
        holder.api().queryDisplayTime()
    }

    public override fun onTabSelected(i: Int) {
        var fragment: FootBarFragment = target as FootBarFragment
        LogUtil.logDebug("replace fragment to " + i)
        val b = i
        val extra = Bundle()
        val paramValue: String
        // Tab indices 0 to 3 map to analytics names; any other index sends an empty type.
        paramValue = when (i) {
            0 -> "health"
            1 -> "sport"
            2 -> "device"
            3 -> "my"
            else -> ""
        }
        extra.putString("type", paramValue)
        BaseLibLogger.INSTANCE.info("sendAthenaData:" + "health_tab_open")
        val athenaDeviceType = AthenaSender.athenaDeviceType
        // The analytics event is skipped when no device type is known; the animation and tab
        // switch below still happen.
        if (athenaDeviceType != null) {
            com.caltenex.ble.lordanix.dfu.a_2.c(
                "health_tab_open",
                athenaDeviceType.toInt(),
                extra
            )
        }
        // The non-null assertion is outside the try, so a fragment without a binding throws before
        // any animation or tab switch.
        val binding = fragment.binding!!
        val root: View = (binding as FragmentFootBarBinding).root
        try {
            val container =
                root.findViewById<LinearLayout>(R.id.os_foot_opt_bar_container)
            // The child at the selected index is taken as that tab's item, so the container's
            // children must follow tab order.
            val child = container.getChildAt(b)
            val relativeLayout = child as RelativeLayout
            val icon =
                relativeLayout.findViewById<ImageView>(R.id.os_foot_opt_bar_item_icon)
            // The icon moves 10 pixels down over 100 ms along the given curve.
            icon.animate()
                .translationY(10f)
                .setDuration(100L)
                .setInterpolator(CurveInterpolator(0.33f, 0.66f))
                .setListener(SpringShakeListener(icon))
                .start()
        } catch (e: Throwable) {
            // A failed tab icon animation is ignored.
        }
        // requireActivity throws if the fragment is detached, and the cast requires the host to be
        // MainActivity.
        val activity: FragmentActivity = fragment.requireActivity()
        val context = activity as MainActivity

        context.selectTab( i,  fragment)
    }

    public override fun accept(o: Any?) {
        (target as (Any?) -> Unit)(o)
    }

    public override fun onMessage(o: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api: GeneratedCameraXLibrary.d_2 = target as GeneratedCameraXLibrary.d_2
        val wrapped: ArrayList<Any?> = ArrayList()
        @Suppress("UNCHECKED_CAST")
        val list: ArrayList<Any?> = o as ArrayList<Any?>
        // The message must be a list whose first two entries are numbers or null; a null is passed
        // on as null instead of being converted.
        val identifierArg: Number? = list[0] as Number?
        val sizeArg: Number? = list[1] as Number?
        val result = f0_2(wrapped, reply)
        // The call receives an f0_2 built from the still empty wrapped list and the reply, not the
        // reply itself.
        api.b(identifierArg?.toLong(), sizeArg?.toLong(), result)
    }

    init {
        this.target = target
    }
}
