/*
 * Empty-data callback for the heart-rate query that logs the event and resets the shared Ref to a
 * new empty list.
 */
package com.transsion.common.api

import com.transsion.common.db.entity.PhoneHeartRateEntity
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

private class UserRepositoryGetPhoneHeartRateData4(
    private val heartRateEntities: Ref.ObjectRef<MutableList<PhoneHeartRateEntity>>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        LogUtil.logError("getPhoneHeartRateData, request onDataEmpty")
        heartRateEntities.element = mutableListOf()
    }

}
