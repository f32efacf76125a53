package com.transsion.wearablelinksdk.listener

interface OnWatchBatteryChangeListener {
    fun onBatteryChanged(battery: Int)
}
