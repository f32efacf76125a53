/*
 * Saves a received privacy-version bean into the caller's Ref holder, then logs it at error level.
 */
package com.transsion.common.api

import com.transsion.common.bean.PrivacyVersionBean
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

/**
 * 获取隐私版本号
 */
fun privacyVersionStore(it: PrivacyVersionBean, PrivacyVersionBean: Ref.ObjectRef<PrivacyVersionBean>) {
    PrivacyVersionBean.element = it
    LogUtil.logError("getPrivacyVersion request $it")
}
