package com.transsion.module.device.view.fragment

import android.view.View
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DeviceHistoryEntity
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.bean.LifeHealthDeviceClient
import com.transsion.spi.devicemanager.device.HealthDeviceClient

internal fun DeviceScanDialogFragment.handleScanClient(client: HealthDeviceClient) {
    var isExist = false
    // Any MAC already in device history is never listed; the loop checks every entry.
    HealthDataBase.getInstance().deviceHistoryDao().queryAll()?.apply {
        for (deviceH in this) {
            if ((deviceH as DeviceHistoryEntity).mac == client.mac) {
                isExist = true
            }
        }
    }
    // Only the last five characters of the MAC are logged
    val macEnd = (client.mac).let {
        // For example, AA:BB:CC:DD:EE:FF logs EE:FF; MACs of five characters or fewer are logged
        // whole.
        return@let if (it.length > 5) it.substring(it.length - 5) else it
    }
    LogUtil.logInfo("$TAG ,newScanClient:${macEnd}, isExist=$isExist")
    if (!isExist) {
        // The MAC-keyed map keeps repeated scan callbacks from listing one device twice.
        if (!viewModel.deviceMap.containsKey(client.mac)) {
            val clientItem = LifeHealthDeviceClient(client)
            viewModel.deviceList.value?.apply {
                add(clientItem)
            }
            viewModel.deviceMap[client.mac] = clientItem
        }
        adapter?.notifyItemInserted(viewModel.deviceList.value!!.size)
    }
    if (viewModel.deviceList.value!!.size > 1) {
        adapter?.notifyItemChanged(viewModel.deviceList.value!!.size - 1)
    }
    // Buttons hide once any device is listed and show only while the list is empty.
    binding!!.llButtons.visibility =
        if (viewModel.deviceList.value!!.size > 0) View.GONE else View.VISIBLE
}
