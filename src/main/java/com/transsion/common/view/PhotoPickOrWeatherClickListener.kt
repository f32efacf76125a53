/*
 * Click handler whose index chooses the action. Index 0 dismisses a ShareActionDialogFragment and
 * posts its args as the "clickIndex" result. Any other index toggles the enable switch of a
 * DeviceWeatherActivity, after location checks. fragment must have the type its index expects, or
 * the cast throws.
 */
package com.transsion.common.view

import android.view.View
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.module.device.view.activity.DeviceWeatherActivity

class PhotoPickOrWeatherClickListener(val fragment: Any, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                (fragment as ShareActionDialogFragment).dismissDialog()
                val bundle = fragment.args
                // PhotoPickResultListener treats any non-zero value as the image-picker path.
                bundle.putInt("clickIndex", 1)

                fragment.parentFragmentManager.setFragmentResult("clickIndex", bundle)
            }
            else -> {
                (fragment as DeviceWeatherActivity).apply {
                    // While the view model is busy, the click is ignored and the switch stays as
                    // it is.
                    if (!viewModel.isBusy){
                        LogUtil.logInfo("rlCheck ")
                        if (!binding.enableSwitch.isChecked){
                            // Turning the switch on first needs checkLocationPermission(0, false)
                            // to return true; otherwise return@apply leaves the switch off.
                            if(!checkLocationPermission(0, false)){
                                return@apply
                            }
                        }else{
                            // When turning off while location is enabled, cityText shows
                            // R.string.device_locate_fail before the toggle.
                            if (viewModel.isLocationEnabled.get()){
                                binding.cityText.setText(R.string.device_locate_fail)
                            }
                        }
                        binding.enableSwitch.toggle()
                    }
                }
            }
        }
    }

}
