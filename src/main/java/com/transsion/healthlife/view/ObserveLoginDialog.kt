/*
 * Shows the login reminder for each latest value of the login-check flow until cancelled.
 */
package com.transsion.healthlife.view

import com.transsion.common.utils.LoginDetectUtil
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.observeLoginDialog() {
    LoginDetectUtil.checkLoginDialog().collectLatest {
        this.showLoginRemindDialog(it)
    }
}
