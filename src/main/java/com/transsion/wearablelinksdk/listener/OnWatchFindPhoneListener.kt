package com.transsion.wearablelinksdk.listener

/**
 * The drivers call onFindingPhone and onStopFindingPhone; onWatchFindPhone is the name the other
 * device version overrides.
 */
interface OnWatchFindPhoneListener {
    fun onFindingPhone() {}

    fun onStopFindingPhone() {}

    fun onWatchFindPhone(enable: Boolean) {}
}
