package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.transsion.module.device.view.fragment.DeviceDialCenterMyFragment
import com.transsion.module.device.view.fragment.DeviceDialCenterRecommendFragment

/** The dial centre's two pages, in the order of its tabs: the recommended dials, then the user's own. */
class DialCenterPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) DeviceDialCenterRecommendFragment() else DeviceDialCenterMyFragment()
}
