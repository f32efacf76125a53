package com.transsion.wearablelinksdk.listener

/**
 * The drivers call onBatterSaving; onBatterySavingState is the name the other device version
 * overrides.
 */
interface OnBatterySavingListener {
    fun onBatterSaving(saving: Boolean) {}

    fun onBatterySavingState(state: Boolean) {}
}
