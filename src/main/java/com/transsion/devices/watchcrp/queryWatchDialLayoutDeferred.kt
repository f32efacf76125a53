/*
 * Suspends on queryWatchDialLayout2 and returns its CRPWatchFaceLayoutInfo with no added logic.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo

suspend fun CrpWatchConnection.queryWatchDialLayoutDeferred(): CRPWatchFaceLayoutInfo {
    return queryWatchDialLayout2()
}
