/*
 * Logs an error when the brand device request comes back with no data.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

fun onBrandDevicesEmpty() {
    LogUtil.logError("get getBrandDevices request onDataEmpty")
}
