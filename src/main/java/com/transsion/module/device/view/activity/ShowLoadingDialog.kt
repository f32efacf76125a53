/*
 * Shows a loading dialog and stores it so that dismissLoadingDialog can close it later.
 */
package com.transsion.module.device.view.activity

import com.transsion.module.device.R
import com.transsion.widgetslib.dialog.LoadingDialog

internal fun DeviceWeatherActivity.showLoadingDialog() {
    loadingDialog = LoadingDialog.Builder(this).apply {
        setMessage(R.string.common_loading)
    }.show()
}
