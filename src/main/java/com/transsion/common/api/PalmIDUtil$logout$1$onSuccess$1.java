package com.transsion.common.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that LogoutCallback launches once the account has signed out: the server logout and
 * the cleared open id (LogoutTask.kt).
 */
final class PalmIDUtil$logout$1$onSuccess$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    PalmIDUtil$logout$1$onSuccess$1(Continuation<?> completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LogoutTaskKt.onLogoutSuccess(continuation);
    }
}
