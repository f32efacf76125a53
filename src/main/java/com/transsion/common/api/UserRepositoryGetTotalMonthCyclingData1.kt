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
     * Resuming passes the result of getTotalMonthCyclingData on to the completion, a failure as
     * thrown; the call is not started again.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return result.getOrThrow()
    }

}
