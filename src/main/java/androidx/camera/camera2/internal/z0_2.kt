/*
 * Adapts one stored object, priv, to five callback interfaces, each casting priv to the type it
 * needs. They are a consumer that passes values to a function, a Flutter message handler that
 * calls the camera API, a rotation listener that restarts a camera helper, a future resolver with
 * two branches chosen by op, and a timed runnable that initialises a storage service. Only the
 * interface that matches what priv holds runs without a cast exception.
 */
package androidx.camera.camera2.internal

import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.encoder.j0_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.journeyapps.barcodescanner.RotationCallback
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.os.storage.TranThubStorageManager
import com.transsion.module.device.utils.Camera2Helper
import function.throwing.ThrowingConsumer
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary

class z0_2(val priv: Any, val op: Int) : CallbackToFutureAdapter.Resolver<Any?>,
    TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable,
    RotationCallback, ThrowingConsumer<Any?>, BasicMessageChannel.MessageHandler<Any?> {
    override fun accept(value: Any?) {
        (priv as (Any?) -> Unit)(value)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = priv as GeneratedCameraXLibrary.i0_2
        var wrapped: MutableList<Any?> = ArrayList<Any?>()

        // The message must be a list with at least five entries. Numbers arrive as Number, so
        // whole values are widened to Long and nulls pass through unchanged.
        val args = message as ArrayList<*>
        val paramBArg = args[0] as Number?
        val paramCArg = args[1] as Double?
        val paramDArg = args[2] as Double?
        val paramEArg = args[3] as Double?
        val paramFArg = args[4] as Number?
        try {
            api.b(paramBArg?.toLong(), paramCArg, paramDArg, paramEArg, paramFArg?.toLong())
            // A null at index 0 is the success reply; if the call throws, wrapError's list is sent
            // in its place.
            wrapped.add(0, null)
        } catch (exception: Throwable) {
            wrapped = GeneratedCameraXLibrary.wrapError(exception)
        }
        reply.reply(wrapped)
    }

    override fun onRotationChanged(newRotation: Int) {
        val camera2Helper = priv as Camera2Helper
        val rotation: Int = camera2Helper.activity.getWindowManager().getDefaultDisplay()
            .getRotation()

        val log: String =
            "rotationListener " + newRotation.toString() + "," + camera2Helper.cameraDevice + ", " + rotation + "," + camera2Helper.displayRotation

        LogUtil.logInfo(log)
        // The camera restarts only when it is open and the display rotation differs from the one
        // the helper stored, for example stored 0 and current 1.
        if (camera2Helper.cameraDevice != null && camera2Helper.displayRotation != rotation) {
            camera2Helper.releaseCamera()
            camera2Helper.initCameraInfo()
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (op) {
            0 -> {
                val result = priv as b1_2.a_2
                // Op 0 hands the completer to a.h.e and sets the b flag on field b; the other op
                // queues j0_2 on the encoder's executor h.
                result.a.h.e(completer)
                result.b.b = true
                "AePreCapture"
            }

            else -> {
                val complet = priv as EncoderImpl.a_2
                complet.`this$0`.h.execute(j0_2(complet, completer))
                "acquireBuffer"
            }
        }
    }

    override fun run(): Any? {
        return TranThubStorageManager.initService((priv as TranThubStorageManager))
    }
}
