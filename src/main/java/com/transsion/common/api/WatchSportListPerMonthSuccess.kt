package com.transsion.common.api

import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WatchSportBean
import kotlin.jvm.internal.Ref

/**
 * Fills the shared ref so the caller can read the kept records once the request returns.
 */
class WatchSportListPerMonthSuccess(private val itemList: Ref.ObjectRef<MutableList<WatchSportBean>?>) {
    operator fun invoke(bean: PageBean<WatchSportBean>?) {
        // Keep only records that carry a start time, calories and distance
        itemList.element = bean?.list?.filter { item -> item?.startTime != null && item.calories != null && item.distance != null }?.toMutableList() as? MutableList<WatchSportBean>
    }
}
