/*
 * Stores the do-not-disturb settings locally: Gson turns the DoNotDisturbInfo into JSON, saved
 * under "no_disturb_entity".
 */
package com.transsion.watchute

import utedata.DoNotDisturbInfo
import com.google.gson.Gson
import com.transsion.baselib.utils.DataStoreUtil

suspend fun sendNoDisturbTime(doNotDisturbInfo: DoNotDisturbInfo) {
    val string = Gson().toJson(doNotDisturbInfo)
    DataStoreUtil.input(WatchUteConnection.application(), "no_disturb_entity", string)
}
