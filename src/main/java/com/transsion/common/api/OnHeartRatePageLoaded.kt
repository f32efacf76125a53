/*
 * Stores the list from a loaded heart rate page in the caller's holder.
 */
package com.transsion.common.api

import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WatchHeartRateItem
import kotlin.jvm.internal.Ref

fun onHeartRatePageLoaded(
    bean: PageBean<WatchHeartRateItem>?,
    watchHeartRateItemList: Ref.ObjectRef<List<WatchHeartRateItem>?>
) {
    // If the bean or its list is null, the holder keeps its earlier value.
    bean?.list?.let { watchHeartRateItemList.element = it }
}
