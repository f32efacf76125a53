/*
 * Saves a received privacy-link bean into the caller's Ref holder, then logs it at info level.
 */
package com.transsion.common.api

import com.transsion.common.bean.PrivacyLinkBean
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

/**
 * 获取隐私协议链接
 */
fun privacyLinkStore(it: PrivacyLinkBean, getPrivacyLinkBean: Ref.ObjectRef<PrivacyLinkBean>) {
    getPrivacyLinkBean.element = it
    LogUtil.logInfo("getPrivacyLink onSuccess $it")
}
