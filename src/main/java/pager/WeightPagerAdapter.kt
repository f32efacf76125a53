package pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.transsion.module.health.view.activity.WeightActivity
import com.transsion.module.health.view.fragment.WeightDayFragment
import com.transsion.module.health.view.fragment.WeightMonthFragment
import com.transsion.module.health.view.fragment.WeightWeekFragment
import java.lang.ref.WeakReference

/**
 * The weight screen's day, week and month pages, one a title: the fragment the screen keeps for
 * the position (made anew and kept in its place when it was collected), which the screen is then
 * told of.
 */
class WeightPagerAdapter(private val titles: List<String>, private val activity: WeightActivity) :
    FragmentStateAdapter(activity) {
    override fun getItemCount() = titles.size

    override fun createFragment(position: Int): Fragment {
        // the list's references are weak: a page collected before the pager asks is made anew and
        // takes its place there, so that what reloads the pages through the list reaches it
        val fragment = activity.fragmentRefs[position].get() ?: when (position) {
            0 -> WeightDayFragment()
            1 -> WeightWeekFragment().apply { arguments = Bundle() }
            else -> WeightMonthFragment()
        }.also { activity.fragmentRefs[position] = WeakReference(it) }
        activity.onRefreshFragment(fragment)
        return fragment
    }
}
