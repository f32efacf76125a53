package listener

import android.view.View
import com.transsion.module.health.view.fragment.WeightDayFragment
import java.util.Calendar

/** The day page's previous (0) and next (1) buttons: the day before or after, read anew. */
class WeightPageClickListener(private val fragment: WeightDayFragment, private val direction: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.apply {
            date = (date.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, if (direction == 0) -1 else 1) }
            refresh()
        }
    }
}
