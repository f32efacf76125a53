/*
 * Builds a SalesStatisticsBean from the watch's device info and the given country, then emits it
 * on the device manager's sale statistics flow.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPDeviceInfo
import com.transsion.spi.devicemanager.bean.SalesStatisticsBean

internal suspend fun queryDeviceInfoBody(info: CRPDeviceInfo, country: String, connection: CrpWatchConnection){
    SalesStatisticsBean(
        ua = info.ua,
        imei = info.sn,
        version = info.version,
        oad = info.type,
        country = country
    ).also {
        // Nothing is emitted when getDeviceManager or its flow returns null.
        connection.getDeviceManager()?.getSaleStatisticInfoFlow()?.emit(it)
    }
}
