/*
 * Adapts one owner object to three callback interfaces, casting mOwner to the type each callback
 * needs. The progress callback drives the health screen's damping layout. The future resolver
 * stores a termination completer on a DeferrableSurface. The message handler unpacks a channel
 * message into an image-pick call.
 */
package androidx.camera.core.impl

import androidx.concurrent.futures.CallbackToFutureAdapter
import callbacks.FloatCallback
import com.transsion.module.health.view.fragment.HealthFragment
import health.databinding.HealthBinding
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.imagepicker.ResultCallback

class CallbackMessageAdapter(private val mOwner: Any) : CallbackToFutureAdapter.Resolver<Void?>,
    FloatCallback, BasicMessageChannel.MessageHandler<Any?> {
    override fun onFloat(progress: Float) {
        val healthFragment = this.mOwner as HealthFragment
        val binding: HealthBinding? = healthFragment.binding
        // Progress is applied only while the fragment's view exists, since binding is dereferenced
        // with !! below. Values at or below zero are set to 0.0f, so -0.3 becomes 0.0.
        if (!healthFragment.viewDestroyed) {
            if (progress > 0.0f) {
                binding!!.dampingLayout.setProgress(progress)
            } else {
                binding!!.dampingLayout.setProgress(0.0f)
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any {
        val deferrableSurface = this.mOwner as DeferrableSurface
        // The completer is written under mLock so that code which locks the same object sees it.
        // The returned string only labels the future in its toString.
        synchronized(deferrableSurface.mLock) { deferrableSurface.mTerminationCompleter = completer }
        return "DeferrableSurface-termination(" + deferrableSurface + ")"
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val imagePickerApi = this.mOwner as Messages.ImagePickerApi
        val arrayList: ArrayList<Any?> = ArrayList<Any?>()
        // The message must be a list whose first three entries are the source, max-dimension and
        // quality arguments, in that order. Each entry may be null. The new arrayList and the
        // reply are handed to ResultCallback.
        val arrayList2: ArrayList<Any?> = message as ArrayList<Any?>
        imagePickerApi.pick(
            arrayList2[0] as Messages.SourceArgs?,
            arrayList2[1] as Messages.MaxDimensionsArgs?,
            arrayList2[2] as Messages.QualityArgs?,
            ResultCallback(arrayList, reply)
        )
    }
}
