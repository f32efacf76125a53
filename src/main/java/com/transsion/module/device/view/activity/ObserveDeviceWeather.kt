/*
 * Launches four coroutines in the given scope that tie a weather settings screen to its view
 * model. A chosen city becomes the screen's result. A failed location resets the city text and the
 * switch. The debounced permission stream either checks permission and fetches the location, or
 * stops the repeating weather task.
 */
package com.transsion.module.device.view.activity

import android.app.Activity
import android.content.Intent
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

fun CoroutineScope.observeDeviceWeather(activity: DeviceWeatherActivity) {
    // Runs in its own coroutine so device state is watched alongside the other streams.
    launch { activity.observeDeviceState() }
    launch {
        // Return the chosen city to the caller and close the screen
        activity.viewModel.cityId.filterNotNull().collectLatest { city ->
            LogUtil.logInfo("update city2 $city")
            Intent().run {
                putExtra("data", city)
                activity.setResult(Activity.RESULT_OK, this)
                activity.finish()
            }
        }
    }
    launch {
        // Only false values act here; a true value is just logged.
        activity.viewModel.mLocationSuccess.collectLatest {
            LogUtil.logInfo("mLocationSuccess  = $it")
            if (!it) {
                activity.binding.cityText.text =
                    activity.getString(R.string.device_locate_fail)
                ToastUtil.showToastRes(activity, R.string.device_locate_fail)
                activity.binding.enableSwitch.isChecked = false
            }
        }
    }
    launch {
        // A value passes only after 1000 ms with no newer one, so quick toggles settle to the last
        // value before permission is checked.
        activity.viewModel.isNeedPermission.debounce(1000).collectLatest {
            if (it == true) {
                val result = activity.checkLocationPermission(0, activity.backgroundLocationGranted)
                // Cleared after one use, so a later check gets false unless the flag is set again.
                activity.backgroundLocationGranted = false
                if (!result) {
                    activity.binding.enableSwitch.isChecked = false
                } else {
                    activity.binding.cityText.text = ""
                    activity.viewModel.getCurrentLocation()
                }
            } else {
                // Null also lands here, since only an exact true takes the first branch.
                activity.viewModel.weatherDataRepeatableTask?.cancel()
                LogUtil.logInfo("mDeviceWeatherViewModel ${activity.viewModel.isAutomatic.get()}")
                if (activity.viewModel.isAutomatic.get()) {
                    activity.viewModel.isAutomatic.set(false)
                    activity.binding.cityText.text = activity.getString(R.string.device_locate_fail)
                }
            }
        }
    }
}
