/*
 * Forwards a click to owner's bottomClickListener only if at least 300 ms have passed since the
 * time stored in o_2.a. Every click overwrites that time, even a suppressed one.
 */
package app.ui.click

import android.view.View
import com.caltenex.u0.o_2
import com.sybenex.widgetlib.TwoButtonView

class DebouncedClickListener(private val owner: TwoButtonView) : View.OnClickListener {
    private val delay = 300L
    override fun onClick(view: View) {
        val curTime = System.currentTimeMillis()
        val execute = curTime - o_2.a >= delay
        o_2.a = curTime
        if (execute) {
            owner.bottomClickListener?.onClick2()
        }
    }
}
