/*
 * Reacts to scrolling in the weather list of a DeviceWeatherActivity.
 */
package com.transsion.module.device.view.activity

import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

internal class WeatherScrollListener(private val activity: DeviceWeatherActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Any drag or fling hides the soft keyboard opened from the search bar; reaching the idle
        // state does nothing.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            val inputMethodManager: InputMethodManager? =
                activity.getSystemService(InputMethodManager::class.java)
            inputMethodManager?.hideSoftInputFromWindow(
                activity.binding.searchBar.getWindowToken(),
                0
            )
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Every scroll step re-syncs the letter selector with the list position.
        DeviceWeatherActivity.syncLetterSelector(activity)
    }

}
