package com.transsion.common.api;

import com.transsion.common.utils.LogUtil;
import com.transsion.palmsdk.PalmID;

import kotlinx.coroutines.g_2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class PalmLoginListener implements PalmID.c_2 {
    @Override
    public final void a(boolean isLogin) {
        ErrorLogConsumer.logInfo("PalmIDUtil, isLogin: ", isLogin, LogUtil.INSTANCE);
        g_2.b(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, (scope, continuation) -> PalmIDUtil.INSTANCE.onLoginStateChanged(isLogin, (kotlin.coroutines.Continuation) continuation), 3);
    }
}
