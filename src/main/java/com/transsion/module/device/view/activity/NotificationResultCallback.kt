/*
 * Marks the CallInActivity so that its next onResume requests permissions again.
 */
package com.transsion.module.device.view.activity

class NotificationResultCallback(private val activity: CallInActivity) : () -> Unit {

    override fun invoke() {
        // 设置标记，以便在 onResume 中重新请求权限
        activity.needsPermissionRetry = true
    }
}
