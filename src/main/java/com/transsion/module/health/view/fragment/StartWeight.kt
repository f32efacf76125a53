/*
 * Logs a front-page card click tagged with type "weight", passes the bundle on with the device
 * type only when that type is non-null, then switches to the main dispatcher to open the weight
 * detail page.
 */
package com.transsion.module.health.view.fragment

import android.os.Bundle
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HealthFragment.startWeight(){
    val bundle = Bundle()
    bundle.putString("type", "weight")
    BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
    val appId = AthenaSender.athenaDeviceType
    if (appId != null) {
        com.caltenex.ble.lordanix.dfu.a_2.c("cards_on_the_front_page_cl", appId.toInt(), bundle)
    }
    withContext(Dispatchers.Main) {
        startWeightDetail()
    }
}
