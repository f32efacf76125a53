/*
 * Empty-data callback for the blood-oxygen query that logs the event and resets the shared Ref to
 * a new empty list.
 */
package com.transsion.common.api

import com.transsion.common.db.entity.PhoneBloodOxygenEntity
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

private class UserRepositoryGetPhoneBloodOxygenData4(
    private val bloodOxygenEntities: Ref.ObjectRef<MutableList<PhoneBloodOxygenEntity>>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        LogUtil.logError("request onDataEmpty")
        bloodOxygenEntities.element = mutableListOf()
    }

}
