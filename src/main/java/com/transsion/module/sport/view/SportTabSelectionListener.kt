/*
 * Drives the sport ViewPager from tab selection, animating the page change only when moving to a
 * neighbouring tab.
 */
package com.transsion.module.sport.view

import com.google.android.material.tabs.TabLayout
import kotlin.math.abs

/**
 * [SportFragment] 中tab选择监听相关
 */
class SportTabSelectionListener(private val fragment: SportFragment) : TabLayout.OnTabSelectedListener {


    private var lastSelectedPosition = 0

    override fun onTabSelected(tab: TabLayout.Tab) {
        with(fragment.requireBinding()) {
            val index = tab.position
            // Smooth scrolling only between adjacent tabs
            val isRequestSmooth = abs(index - lastSelectedPosition) <= 1
            mViewPager.setCurrentItem(index, isRequestSmooth)
        }
    }

    /**
     * TabLayout reports the unselect before the select, so this stores the old position that
     * onTabSelected compares; 0 to 2 jumps without animation.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {

        lastSelectedPosition = tab.position
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
