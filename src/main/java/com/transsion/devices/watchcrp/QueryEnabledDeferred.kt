/*
 * Suspending extension that returns queryEnabled1's Boolean result for the supplied coroutine
 * scope.
 */
package com.transsion.devices.watchcrp

import kotlinx.coroutines.CoroutineScope

suspend fun CrpWatchConnection.queryEnabledDeferred(scope: CoroutineScope): Boolean =
	queryEnabled1(scope)
