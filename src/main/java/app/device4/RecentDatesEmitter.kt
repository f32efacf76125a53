/*
 * Produces dates for the six days before a given date, reusing the caller's Calendar as a scratch
 * object, which is left set to the last day emitted. onPost is separate and forwards the device,
 * music status and listener to RcspEventListenerManager.n.
 */
package app.device4

import android.bluetooth.BluetoothDevice

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener
import com.jieli.jl_rcsp.model.device.MusicStatusInfo
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager

import app.reactive.ResultEmitter
import app.reactive.TaskCallback

import java.util.Calendar
import java.util.Date

class RecentDatesEmitter(
    val first: Any?,
    val second: Any?,
) : BaseCallbackManager.CallbackImpl, TaskCallback<Date> {
    // Emits midnight of each of the six days before the date, oldest first
    override fun subscribe(emitter: ResultEmitter<Date>) {
        val calendar = first as Calendar
        val date = second as Date
        // Counting i down from 6 to 1 gives offsets -6 to -1, so with day 10 of a month the
        // emitted days are 4 through 9.
        var i = 6
        while (i > 0) {
            val day = -i
            // Resetting to the base date each pass keeps offsets from piling up across iterations.
            calendar.time = date
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            if (day != 0) {
                // A lenient calendar rolls values below 1 into the previous month, so day 3 minus
                // 6 lands near the end of the prior month.
                calendar[Calendar.DATE] = calendar[Calendar.DATE] + day
            }
            // getTime returns a new Date, so later passes do not change values already emitted.
            emitter.onNext(calendar.time)
            i--
        }
        emitter.onComplete()
    }

    override fun onPost(obj: Any?) {
        RcspEventListenerManager.n(first as BluetoothDevice?, second as MusicStatusInfo?, obj as OnRcspEventListener?)
    }
}
