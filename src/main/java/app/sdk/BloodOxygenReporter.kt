package app.sdk

import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean
import com.transsion.wearablelinksdk.listener.MeasureState
import io.reactivex.rxjava3.functions.Action
import kotlin.jvm.internal.Ref

/** Reports the average blood oxygen of the measured samples, or an error when there were none. */
class BloodOxygenReporter(
    val owner: FcWatchAdapter,
    val count: Ref.IntRef,
    val sum: Ref.IntRef,
) : Action {
    override fun run() {
        val listener = owner.bloodOxygenListener
        // Integer division truncates the average, so a sum of 290 over 3 samples gives 96. Zero
        // samples report an error.
        if (count.element > 0) {
            listener?.onMeasureComplete(WatchBloodOxygenBean(System.currentTimeMillis(), sum.element / count.element))
        } else {
            listener?.onMeasureError(MeasureState.UNKNOWN)
        }
    }
}
