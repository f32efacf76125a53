/*
 * A device screen that lazily gets an ApplicationViewModel through Koin and adds no other
 * behavior.
 */
package com.transsion.module.device.view.activity

import com.transsion.module.device.viewmodel.ApplicationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SitLongActivity : BaseDeviceActivity() {
    private val viewModel by viewModel<ApplicationViewModel>()
}
