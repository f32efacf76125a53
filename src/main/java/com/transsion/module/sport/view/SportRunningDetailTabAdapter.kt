/*
 * Serves pages from the detail activity's fragmentClasses, reading its size and entries on every
 * call, so the page count follows that list.
 */
package com.transsion.module.sport.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SportRunningDetailTabAdapter(
    private val activity: SportRunningDetailActivity,
    ) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return activity.fragmentClasses.size
    }

    override fun createFragment(position: Int): Fragment {
        // Reflective newInstance needs a no-argument constructor on each listed class.
        return activity.fragmentClasses[position].newInstance() as Fragment
    }
}
