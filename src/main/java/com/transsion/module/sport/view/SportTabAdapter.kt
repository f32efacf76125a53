/*
 * ViewPager2 adapter on the SportFragment's child manager and lifecycle, giving one page per
 * listed class, each built through its no-arg constructor.
 */
package com.transsion.module.sport.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SportTabAdapter(
    fragment: SportFragment,
    private val tabFragments: ArrayList<Class<out Fragment>>
) :
    FragmentStateAdapter(
        fragment.childFragmentManager,
        fragment.lifecycle
    ) {

    override fun getItemCount(): Int {
        return tabFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return tabFragments[position].newInstance()
    }

}
