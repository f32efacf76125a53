/*
 * Writes the fetched plan into the caller's Ref holder's element.
 */
package com.transsion.common.api

import com.transsion.common.db.entity.WholePlanEntity
import kotlin.jvm.internal.Ref

//获取个人计划
fun getPlanStore(it: WholePlanEntity, getPlanBean: Ref.ObjectRef<WholePlanEntity>) {
    getPlanBean.element = it
}
