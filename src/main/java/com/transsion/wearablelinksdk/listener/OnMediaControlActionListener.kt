package com.transsion.wearablelinksdk.listener

/**
 * The drivers call onAction; onMediaControlAction is the name the other device version overrides.
 */
interface OnMediaControlActionListener {
    fun onAction(mediaAction: Int) {}

    fun onMediaControlAction(control: Int?) {}
}
