/*
 * Handles a successful heart-rate page by appending its entries to a list held in a shared Ref,
 * and while more pages remain it fetches page pageNumber + 1 and appends those entries too.
 */
package com.transsion.common.api

import com.transsion.common.bean.PageBean
import com.transsion.common.db.entity.PhoneHeartRateEntity
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

private class UserRepositoryGetPhoneHeartRateData3(
    private val pageSize: Int,
    private val dateStr: String,
    private val pageNumber: Int,
    private val heartRateEntities: Ref.ObjectRef<MutableList<PhoneHeartRateEntity>>,
) : suspend (PageBean<PhoneHeartRateEntity>?) -> Unit {

    suspend override fun invoke(data: PageBean<PhoneHeartRateEntity>?) {
        LogUtil.logError("getPhoneHeartRateData, success, data: $data")
        data?.list?.let {
            // The element can still be null at runtime if nothing has assigned it yet, so a list
            // is created before adding.
            heartRateEntities.element.let { l ->
                if (l == null) {
                    heartRateEntities.element = mutableListOf()
                }
            }
            heartRateEntities.element!!.addAll(it)
        }
        // More pages remain: fetch the next one and append its entries
        if (data != null) {
            // For example, total 45 with pageSize 20 on page 1 that is not the last page fetches
            // page 2.
            if (data.total > pageSize) {
                if (!data.isLastPage) {
                    // A null result from the next-page call adds nothing to the list.
                    UserRepository.getPhoneHeartRateData(dateStr, pageNumber + 1, pageSize)?.let {
                        heartRateEntities.element!!.addAll(it)
                    }
                }
            }
        }
    }

}
