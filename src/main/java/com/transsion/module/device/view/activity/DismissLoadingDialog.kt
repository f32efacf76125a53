/*
 * Closes the loading dialog if one was shown and does nothing when it is null.
 */
package com.transsion.module.device.view.activity

internal fun DeviceWeatherActivity.dismissLoadingDialog() {
    loadingDialog?.dismiss()
}
