/*
 * Suspending extension that returns queryQuickView1's Boolean result for the given scope.
 */
package com.transsion.devices.watchcrp

import kotlinx.coroutines.CoroutineScope

suspend fun CrpWatchConnection.queryQuickViewDeferred(scope: CoroutineScope): Boolean =
	queryQuickView1(scope)
