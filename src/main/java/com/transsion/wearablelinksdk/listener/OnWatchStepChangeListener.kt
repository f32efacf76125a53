package com.transsion.wearablelinksdk.listener

interface OnWatchStepChangeListener {
    fun onStepChange(step: Int)
}
