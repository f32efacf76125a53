/*
 * Saves the fragment's current aiServiceExpirationClicked value under a fixed data store key;
 * requireContext throws if the fragment is detached.
 */
package com.transsion.module.device.view.fragment

import com.transsion.baselib.utils.DataStoreUtil

internal suspend fun DeviceConnectedFragment.aiServiceExpirationStore() {
    DataStoreUtil.input(
        requireContext(),
        "IS_CLICK_AI_SERVICE_EXPIRATION",
        aiServiceExpirationClicked
    )
}
