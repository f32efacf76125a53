package observer

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.transsion.common.db.entity.WeightEntity
import com.transsion.healthlife.R
import java.text.DateFormat
import java.util.Date

/**
 * Shows a weight page's weights in its pager (view_pager), one page a weight with its date;
 * a period with none shows one empty page.
 */
class WeightObserver(private val fragment: Fragment) : Observer<List<WeightEntity>> {
    override fun onChanged(value: List<WeightEntity>) {
        val pager = fragment.view?.findViewById<ViewPager2>(R.id.view_pager) ?: return
        pager.adapter = WeightRecordAdapter(value, fragment.getString(R.string.health_kg))
        // the latest weight first in view
        if (value.isNotEmpty()) pager.setCurrentItem(value.size - 1, false)
    }

    private class WeightRecordAdapter(val weights: List<WeightEntity>, val unit: String) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = if (weights.isEmpty()) "--" else weights[position].let {
                String.format("%.1f %s\n%s", it.weight, unit, DateFormat.getDateTimeInstance().format(Date(it.time)))
            }
        }

        override fun getItemCount() = maxOf(weights.size, 1)
    }
}
