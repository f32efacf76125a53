/*
 * Stores the received user info in the caller's reference, overwriting any earlier value even with
 * null.
 */
package com.transsion.common.api

import com.transsion.common.bean.UserInfoBean
import kotlin.jvm.internal.Ref

internal suspend fun storeUserInfo(bean: UserInfoBean?, userInfoBean: Ref.ObjectRef<UserInfoBean?>) {
    userInfoBean.element = bean
}
