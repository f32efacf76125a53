/*
 * Suspending extension that passes the scope to queryAlarmWatch1; the returned list may contain
 * null entries.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.bean.DeviceAlarmEntity

import kotlinx.coroutines.CoroutineScope

suspend fun CrpWatchConnection.queryAlarmDeferred(scope: CoroutineScope): List<DeviceAlarmEntity?> =
	queryAlarmWatch1(scope)
