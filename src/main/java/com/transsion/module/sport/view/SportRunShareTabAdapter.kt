/*
 * Gives ViewPager2 on the share activity one page for each fragment class passed in. Each page is
 * created by reflection from its class.
 */
package com.transsion.module.sport.view

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.transsion.common.view.SensorBindingFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SportRunShareTabAdapter(
    activity: SportRunShareActivity,
    private val tabClasses: Array<out Class<out SensorBindingFragment<out ViewDataBinding>>>
    ) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return tabClasses.size
    }

    override fun createFragment(position: Int): Fragment {
        // Class.newInstance needs an accessible no-argument constructor on each class, and the
        // pager calls this each time it creates a page.
        return tabClasses[position].newInstance() as Fragment
    }
}
