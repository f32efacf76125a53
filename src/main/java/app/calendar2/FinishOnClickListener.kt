package app.calendar2

import android.view.View
import com.sybenex.widgetlib.timeSelect.week.WeekActivity

class FinishOnClickListener(private val activity: WeekActivity) : View.OnClickListener {

    /**
     * Any click closes the week screen without setting a result.
     */
    override fun onClick(v: View) {
        activity.finish()
    }
}
