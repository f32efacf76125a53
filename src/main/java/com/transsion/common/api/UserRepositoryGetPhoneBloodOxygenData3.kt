/*
 * Handles a successful blood-oxygen page by appending its entries to a list held in a shared Ref,
 * and while more pages remain it fetches page pageNumber + 1 and appends those entries too.
 */
package com.transsion.common.api

import com.transsion.common.bean.PageBean
import com.transsion.common.db.entity.PhoneBloodOxygenEntity
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

private class UserRepositoryGetPhoneBloodOxygenData3(
    private val pageSize: Int,
    private val dateStr: String,
    private val pageNumber: Int,
    private val bloodOxygenEntities: Ref.ObjectRef<MutableList<PhoneBloodOxygenEntity>>,
) : suspend (PageBean<PhoneBloodOxygenEntity>?) -> Unit {

    suspend override fun invoke(data: PageBean<PhoneBloodOxygenEntity>?) {
        LogUtil.logError("getPhoneBloodOxygenData, success, data: $data")
        data?.list?.let {
            // The element can still be null at runtime if nothing has assigned it yet, so a list
            // is created before adding.
            bloodOxygenEntities.element.let { l ->
                if (l == null) {
                    bloodOxygenEntities.element = mutableListOf()
                }
            }
            bloodOxygenEntities.element!!.addAll(it)
        }
        // More pages remain: fetch the next one and append its entries
        if (data != null) {
            // For example, total 45 with pageSize 20 on page 1 that is not the last page fetches
            // page 2.
            if (data.total > pageSize) {
                if (!data.isLastPage) {
                    // A null result from the next-page call adds nothing to the list.
                    UserRepository.getPhoneBloodOxygenData(dateStr, pageNumber + 1, pageSize)?.let {
                        bloodOxygenEntities.element!!.addAll(it)
                    }
                }
            }
        }
    }

}
