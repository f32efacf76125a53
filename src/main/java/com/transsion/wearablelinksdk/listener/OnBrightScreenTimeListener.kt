package com.transsion.wearablelinksdk.listener

interface OnBrightScreenTimeListener {
    fun onBrightScreenTime(time: Int)
}
