/*
 * One blood oxygen reading together with its Long timestamp.
 */
package com.transsion.wearablelinksdk.bean

data class WatchBloodOxygenBean(var time: Long, var bloodOxygen: Int)
