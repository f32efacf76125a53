/*
 * Replaces the view model's device control list with the given history entities in one assignment.
 */
package com.transsion.module.device.viewmodel

import com.transsion.module.device.bean.HistoryConnectDeviceEntity

internal suspend fun DeviceConnectedListViewModel.asyncDataUpdateCoroutine(
    functions: List<HistoryConnectDeviceEntity>,
) {
    deviceControlList.value = functions
}
