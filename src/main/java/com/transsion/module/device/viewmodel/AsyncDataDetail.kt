/*
 * Starts concurrent coroutines in the caller's scope that gather data from a connected device into
 * the view model. Each launch runs on its own, and the function returns without waiting for any of
 * them.
 */
package com.transsion.module.device.viewmodel

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.asyncDataDetail(
    device: HealthDeviceClient,
    viewModel: DeviceConnectedListViewModel
) {
    LogUtil.logError("XXXXXXX, 2.3.asyncData()")
    launch { collectStep1(device, viewModel) }
    launch { collectStep2(device, viewModel) }
    launch { collectStep3(device, viewModel) }
    launch { collectStep4(device, viewModel) }
    launch { collectStep5(device, viewModel) }
    launch { collectStep6(device, viewModel) }

    // Drink-water handling starts only while isFirmwareChecked is false.
    if (!viewModel.isFirmwareChecked) {
        launch { viewModel.handleDrinkWater(device) }
    }
    launch { viewModel.checkFirmwareUpgrade(device) }
    launch { viewModel.queryBrightScreenEntity(device) }
}
