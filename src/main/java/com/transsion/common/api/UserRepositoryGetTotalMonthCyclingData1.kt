@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.transsion.common.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.transsion.common.api.UserRepository", f = "UserRepository.kt", l = [583], m = "getTotalMonthCyclingData")
internal class UserRepositoryGetTotalMonthCyclingData1(
    private val repository: UserRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Resuming calls getTotalMonthCyclingData again with this object as its continuation. The
     * result argument is not passed on.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (repository::getTotalMonthCyclingData as (Long, Continuation<Any?>) -> Any?)(0L, this)
    }

}
