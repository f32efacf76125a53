/*
 * Resumes type-data syncing by calling syncTypeData with null and 0.
 */
package com.transsion.devices.watchcrp

suspend fun CrpWatchConnection.resumeSyncTypeData() {
    syncTypeData(null, 0)
}
