/*
 * Reacts to PalmID login-state reports: it logs the new state at info level, then hands it to
 * PalmIDUtil.onLoginStateChanged inside a coroutine.
 */
package com.transsion.common.api;

import com.transsion.common.utils.LogUtil;
import com.transsion.palmsdk.PalmID;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class PalmLoginListener implements PalmID.c_2 {
    @Override
    public final void a(boolean isLogin) {
        ErrorLogConsumer.logInfo("PalmIDUtil, isLogin: ", isLogin, LogUtil.INSTANCE);
        // A fresh IO scope is built on each call, so the suspend call runs off the caller's
        // thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PalmIDUtil.INSTANCE.onLoginStateChanged(isLogin, (kotlin.coroutines.Continuation) continuation));
    }
}
