/*
 * Suspends the current coroutine for 500 ms with no other effect.
 */
package com.transsion.devices.watchcrp

import kotlinx.coroutines.delay

suspend fun CrpWatchConnection.syncSportDelay4() {
    delay(500)
}
