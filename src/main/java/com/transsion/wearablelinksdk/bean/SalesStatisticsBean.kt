/*
 * Carries the user code, device serial, firmware version and device type for sales statistics.
 */
package com.transsion.wearablelinksdk.bean

/**
 * description： 发送数据统计咨询
 */
data class SalesStatisticsBean(
    /**用户唯一码*/
    val ua:String,
    /**设备编号*/
    val deviceSn:String,
    /**固件版本*/
    val firmwareVersion:String,
    /**设备类型*/
    val deviceType: Int,
){
    /**
     * Candidate deviceType values, declared as instance properties rather than constants.
     */
    val DeviceType_4G:Int = 1
    val DeviceType_No4G:Int = 2
}
