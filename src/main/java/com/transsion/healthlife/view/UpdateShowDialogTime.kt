/*
 * Stores the current epoch time in milliseconds under LoginDetectUtil's dialog-show-time key,
 * using the context that LoginDetectUtil holds.
 */
package com.transsion.healthlife.view

import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.LoginDetectUtil

internal val updateShowDialogTime: suspend () -> Unit = suspend {
    LogUtil.logInfo("${LoginDetectUtil.TAG},updateShowDialogTime")
    val currentTime = System.currentTimeMillis()
    DataStoreUtil.input(LoginDetectUtil.mContext, LoginDetectUtil.KEY_DIALOG_SHOW_TIME, currentTime)
}
