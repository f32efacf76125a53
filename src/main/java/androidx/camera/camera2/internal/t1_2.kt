/*
 * Serves one stored object through four callback interfaces, each casting priv to its own type, so
 * an instance works only through the interface that matches what it was built with. It answers a
 * Flutter message by calling the camera API, initialises an app management service for timed
 * execution, watches a screen flash controller from an observable, and places a completer in an
 * AtomicReference.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.appm.TranThubAppmServiceManager
import flash.ScreenFlashController
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.w0_2
import rx.ObservableEmitter
import rx.ObservableSource2
import java.util.concurrent.atomic.AtomicReference

class t1_2(val priv: Any?) : CallbackToFutureAdapter.Resolver<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    ObservableSource2<ObservableEmitter<Any?>>,
    TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = priv as GeneratedCameraXLibrary.s0_2
        val wrapped: MutableList<Any?> = ArrayList<Any?>()
        // The message itself is not read; the call receives only an empty list and the reply,
        // wrapped together in w0_2.
        api.a(w0_2(wrapped, reply))
    }

    override fun run(): Any? {
        return TranThubAppmServiceManager.initService((priv as TranThubAppmServiceManager))
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val controller = priv as ScreenFlashController
        try {
            // Polls once a second until the emitter is disposed
            while (!emitter.isDisposed()) {
                val disposable = controller.disposable
                if (disposable == null || disposable.isDisposed()) {
                    emitter.onComplete()
                }
                Thread.sleep(1000)
            }
        } catch (e: Exception) {
            // Any exception, including an interrupted sleep, is passed on through tryOnError.
            emitter.tryOnError(e)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        (priv as AtomicReference<Any?>).set(o1_2(completer))
        // The returned string only labels the future for debugging output.
        return "OnScreenFlashUiApplied"
    }
}
