/*
 * Keeps one persisted record, stored as JSON under a single DataStore key, that counts calls to
 * isContinuePaired for one classic Bluetooth MAC address. getDeviceUnpairCount loads that record
 * and replaces it when the MAC differs. isContinuePaired reads the count, allows it while below 3,
 * and then saves the incremented value.
 */
package com.transsion.common.device

import android.app.Application
import et.AppContextHolder
import com.google.gson.Gson
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil

/**
 * Classic bluetooth device unpaired manager
 */
object BtUnpairedManager {
    private val mContext: Application
        get() = AppContextHolder.sApplication
    private val gson = Gson()
    private const val KEY_CLASSIC_BLUETOOTH_UNPAIRED_DATA = "classic_bluetooth_unpaired_count"
    private suspend fun getDeviceUnpairCount(mac: String): DeviceUnpairedCountEntity {
        val classicUnpairedJson = DataStoreUtil.output(
            mContext,
            KEY_CLASSIC_BLUETOOTH_UNPAIRED_DATA,
            ""
        )
        var unpairCount = gson.fromJson(
            classicUnpairedJson,
            DeviceUnpairedCountEntity::class.java
        )
        // Gson returns null for empty JSON. A null record or a different MAC is replaced by a
        // fresh entity and saved, so the count of the earlier device is lost.
        if (unpairCount == null || unpairCount.mac != mac) {
            unpairCount = DeviceUnpairedCountEntity(mac)
            val json = gson.toJson(unpairCount)
            DataStoreUtil.input<String>(mContext, KEY_CLASSIC_BLUETOOTH_UNPAIRED_DATA, json)
        }
        return unpairCount
    }

    suspend fun isContinuePaired(mac: String): Boolean {
        val deviceUnpairCount = getDeviceUnpairCount(mac)
        val count = deviceUnpairCount.count
        val isContinuePaired = count < 3
        LogUtil.logVerbose("BtUnpairedManager, isContinuePaired() isContinue: $isContinuePaired, count: $count")
        // The increment is saved whether or not pairing is allowed. A stored count of 2 returns
        // true and saves 3; the next call sees 3 and returns false.
        deviceUnpairCount.count = count + 1
        val json = gson.toJson(deviceUnpairCount)
        DataStoreUtil.input<String>(
            mContext,
            KEY_CLASSIC_BLUETOOTH_UNPAIRED_DATA,
            json
        )
        return isContinuePaired
    }
}
