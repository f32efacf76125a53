/*
 * Logs an empty-data result and points the caller's shared Ref at a new empty list, so readers see
 * an empty list instead of null.
 */
package com.transsion.common.api

import com.transsion.common.bean.WatchHeartRateItem
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

private class UserRepositoryGetHeartRate4(
    private val watchHeartRateItemList: Ref.ObjectRef<List<WatchHeartRateItem>>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        LogUtil.logError("request onDataEmpty")
        watchHeartRateItemList.element = mutableListOf()
    }

}
