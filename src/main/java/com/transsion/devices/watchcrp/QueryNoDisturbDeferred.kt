/*
 * Suspending extension that passes the scope to queryNoDisturbTime1 and returns its non-null
 * DeviceNoDisturbEntity unchanged.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity

import kotlinx.coroutines.CoroutineScope

suspend fun CrpWatchConnection.queryNoDisturbDeferred(scope: CoroutineScope): DeviceNoDisturbEntity =
	queryNoDisturbTime1(scope)
