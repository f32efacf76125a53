/*
 * Holds one blood-oxygen reading: its time string, integer value and device id.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

import marker.BeanMarker

@BeanMarker
@Keep
data class BloodOxygenData(
    val time: String,  // 血氧时间
    val value: Int, //血氧值
    val did: String //设备id
    )
