/*
 * Suspending wrapper that runs initData within the calling coroutine.
 */
package com.transsion.module.device.viewmodel

internal suspend fun DeviceConnectedListViewModel.initDataCoroutine() {
    initData()
}
