/*
 * Callable action that, on invoke, shows the fragment's manual-permission dialog with the content
 * and positive-button text it stores.
 */
package com.transsion.module.device.view.fragment

import kotlinx.coroutines.CoroutineScope

class ManualPermissionRetryAction(
    private val deviceFragment: DeviceFragment,
    private val content: String,
    private val positiveText: String
) {
    
    operator fun invoke(coroutineScope: CoroutineScope) = with(deviceFragment) {
        showManualPermissionDialog(content, positiveText)
    }
}
