/*
 * Starts a weather search by city name when the search field's editor action fires, but only if
 * the network is validated.
 */
package com.transsion.module.device.view.activity

import android.view.KeyEvent
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.utils.NetworkUtil
import com.transsion.module.device.R
import kotlinx.coroutines.launch

internal class SearchEditorActionListener(private val activity: DeviceWeatherActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Without a network, only a toast is shown.
        if (!NetworkUtil.isNetworkValidated(activity)) {
            ToastUtil.showToastRes(activity, R.string.common_network_not_available)
            return true
        }
        val name = activity.binding.searchBar.mSearchView?.text.toString()
        // Blank or whitespace-only input starts no search.
        if (name.isNotBlank()) {
            activity.lifecycleScope.launch { activity.searchWeather(name) }
        }
        // The action is reported as handled in every case.
        return true
    }
}
