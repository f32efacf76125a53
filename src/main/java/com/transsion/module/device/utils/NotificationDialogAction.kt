package com.transsion.module.device.utils

/**
 * Default no-op action for the notification dialog.
 */
object NotificationDialogAction : () -> Unit {
    override fun invoke() {
        invokeDialog()
    }

    /**
     * The body is empty, so invoking this object has no effect.
     */
    private fun invokeDialog() {

    }
}
