/*
 * Receives the result of a PalmID logout request. A failure only logs the error code and message.
 * A success clears the stored token, logs the result and starts follow-up work on the IO
 * dispatcher in the scope given at construction.
 */
package com.transsion.common.api;

import com.transsion.common.utils.LogUtil;
import com.transsion.palmsdk.PalmID;

import java.io.Serializable;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import annotations.Nullable;

public final class LogoutCallback implements PalmID.a_2<Boolean> {
    /**
     * The launched coroutine is a child of this scope, so cancelling the scope cancels that work
     * too.
     */
    public final CoroutineScope scope;

    public LogoutCallback(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final void a(int errorCode, @Nullable String errorMessage) {
        LogUtil.INSTANCE.logDebug("logout onFailure errorCode:" + errorCode + " errorMessage:" + errorMessage);
    }

    @Override
    public final void b(Boolean result) {
        // Cleared before the coroutine is launched, so the token is already empty when that work
        // starts.
        PalmIDUtil.INSTANCE.setToken("");
        LogUtil.INSTANCE.logDebug("logout onSuccess:" + result);
        BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PalmIDUtil$logout$1$onSuccess$1(null));
    }
}
