@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.transsion.common.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.transsion.common.api.UserRepository", f = "UserRepository.kt", l = [506], m = "getTotalMonthData")
internal class UserRepositoryGetTotalMonthData1(
    private val repository: UserRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Resuming calls getTotalMonthData again with this object as its continuation. The result
     * argument is not passed on.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (repository::getTotalMonthData as (Long, Continuation<Any?>) -> Any?)(0L, this)
    }

}
