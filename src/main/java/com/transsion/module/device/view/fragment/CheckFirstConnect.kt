package com.transsion.module.device.view.fragment

import com.transsion.baselib.utils.DataStoreUtil

// Marks the first connection as done once the fragment has a context.
internal suspend fun DeviceConnectedFragment.checkFirstConnect() {
    // When the fragment is detached, context is null, so nothing is written and the flag keeps its
    // stored value.
    context?.let { ctx ->
        DataStoreUtil.input(ctx, "is_first_connect", false)
    }
}
