/*
 * Reacts to each search-enabled value by first updating the view model and then switching the
 * activity layout. Enabled moves to the search layout, while disabled shows the search bar, letter
 * selector and city list again and re-links constraints before animating.
 */
package com.transsion.module.device.view.activity

import androidx.constraintlayout.widget.ConstraintSet
import com.transsion.module.device.R

class SearchEnabledHandler(
    private val activity: DeviceWeatherActivity
) : suspend (Boolean?) -> Unit {

    override suspend fun invoke(enable: Boolean?) {
        // Null values are ignored, leaving both the view model and the layout unchanged.
        if (enable == null) return
        val lifecycle = DeviceWeatherActivity.DEFAULT_INDEX4
        activity.viewModel.updateSearchEnabled(enable)
        if (enable) {
            if (activity.binding.searchBar.isOnSearch) {
                DeviceWeatherActivity.animateToSearchLayout(activity)
                // An active search is ended only after the move to the search layout has been
                // started.
                activity.binding.searchBar.endSearch()
            } else {
                DeviceWeatherActivity.animateToSearchLayout(activity)
            }
            return
        }

        // Rebuild the layout constraints and animate the change.
        val constraintSet = androidx.constraintlayout.widget.a_2()
        // Cloning from the current root keeps every other constraint, so only those set below
        // change.
        constraintSet.clone(activity.binding.root)
        val searchBarId = R.id.search_bar
        // 0 is View.VISIBLE.
        constraintSet.setVisibility(searchBarId, 0)
        constraintSet.setVisibility(R.id.mLetterSelectorLayout, 0)
        constraintSet.setVisibility(R.id.allRecyclerView, 0)
        constraintSet.d(searchBarId, R.id.rl_check, 4)
        constraintSet.d(R.id.toolbar, 0, 3)
        constraintSet.applyTo(activity.binding.root)
        activity.animateLayoutChange(100L)
    }
}
