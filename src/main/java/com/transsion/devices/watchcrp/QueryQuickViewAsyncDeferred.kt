/*
 * Suspending extension that passes the scope to queryQuickViewAsync1 and returns its
 * DeviceQuickViewEntity directly.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity

import kotlinx.coroutines.CoroutineScope

suspend fun CrpWatchConnection.queryQuickViewAsyncDeferred(scope: CoroutineScope): DeviceQuickViewEntity =
	queryQuickViewAsync1(scope)
