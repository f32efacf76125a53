/*
 * Handles a failed monthly sport list request by logging the error text and resetting the shared
 * list holder to null.
 */
package com.transsion.common.api

import com.transsion.common.bean.WatchSportBean
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

class WatchSportListPerMonthFailure(private val itemList: Ref.ObjectRef<MutableList<WatchSportBean>?>) {
    operator fun invoke(it: String) {
        LogUtil.logError("request fail:$it")
        itemList.element = null
    }
}
