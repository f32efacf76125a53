/*
 * Handles an empty sleep response: it logs the event and replaces the shared sleep item list with
 * a new, empty list.
 */
package com.transsion.common.api

import com.transsion.common.bean.WatchSleepItem
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

class UserRepositoryGetSleep4(
    private val watchSleepItemList: Ref.ObjectRef<List<WatchSleepItem>>
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        LogUtil.logError("request onDataEmpty")
        watchSleepItemList.element = arrayListOf()
    }

}
