package com.transsion.spi.devicemanager.bean

/**
 * isLowPower defaults to false, so a producer that omits it reports the device as not low.
 */
data class DeviceBatteryEntity(
    var mac: String,//设备macAddress
    var battery: Int,//电池电量
    var isCharging: Boolean,//是否充电
    var isLowPower: Boolean = false,//是否低电量
)
