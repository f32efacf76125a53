/*
 * Suspends until the connection's enabled-state query, run in the given scope, returns.
 */
package com.transsion.devices.watchcrp

import kotlinx.coroutines.CoroutineScope

suspend fun queryWatchDataDeferred7(scope: CoroutineScope, connection: CrpWatchConnection): Boolean =
    CrpWatchConnection.queryEnabledState(scope, connection)
