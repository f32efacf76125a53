/*
 * One pace entry: index, time cost, and integer latitude and longitude.
 */
package com.transsion.wearablelinksdk.bean

data class PaceBean(var index: Int,var timeCost: Int,var latitude: Int, var longitude: Int)
