/*
 * Suspending extension that passes the scope to queryActive1 and returns its Boolean.
 */
package com.transsion.devices.watchcrp

import kotlinx.coroutines.CoroutineScope

suspend fun CrpWatchConnection.queryActiveDeferred(scope: CoroutineScope): Boolean =
	queryActive1(scope)
