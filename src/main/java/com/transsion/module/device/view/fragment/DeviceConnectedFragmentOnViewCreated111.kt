/*
 * Reads two stored flags into DeviceConnectedFragment fields, logging the tips-closed flag; the
 * function suspends while reading.
 */
package com.transsion.module.device.view.fragment

import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.utils.LogUtil

internal suspend fun DeviceConnectedFragment.loadConnectStates() {
    // Returns without touching either field when the fragment has no context, so both keep their
    // earlier values.
    val context = this.context ?: return
    mIsTipsClose =
        DataStoreUtil.output(
            context,
            "IS_CLICK_AI_SERVICE_EXPIRATION",
            false
        )
    BoolLogHelper.logDebug(
        "DeviceConnectedFragment, mIsTipsClose: ",
        mIsTipsClose,
        LogUtil
    )
    isFirstConnect = DataStoreUtil.output(
        context,
        "is_first_connect", true
    )
}
