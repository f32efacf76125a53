package functions

import com.lormeza.syncservice.utils.LogUtils
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** Subscriber parts for a job whose items are not used: errors are logged. */
object SubscribeDefaults {
    @JvmField val onNext = Consumer<Any> { }
    @JvmField val onError = Consumer<Throwable> { LogUtils.printStackTrace(it) }
    @JvmField val onComplete = Action { }
}
