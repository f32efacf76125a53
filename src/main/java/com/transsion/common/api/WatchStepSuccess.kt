/*
 * On success, puts the page's list into the shared holder; if the bean or its list is null, the
 * holder keeps its previous value.
 */
package com.transsion.common.api

import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WatchStepItem
import kotlin.jvm.internal.Ref

class WatchStepSuccess(private val watchStepItemList: Ref.ObjectRef<MutableList<WatchStepItem>?>) {
    operator fun invoke(bean: PageBean<WatchStepItem>?) {
        bean?.list?.let {
            watchStepItemList.element = it
        }
    }
}
