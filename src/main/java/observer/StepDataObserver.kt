package observer

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.transsion.common.db.entity.StepEntity
import com.transsion.healthlife.R

/** Shows the sum of a step page's stored steps in its step_num text. */
class StepDataObserver(private val fragment: Fragment) : Observer<List<StepEntity>> {
    override fun onChanged(value: List<StepEntity>) {
        fragment.view?.findViewById<TextView>(R.id.step_num)?.text = value.sumOf { it.step }.toString()
    }
}
