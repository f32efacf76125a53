/*
 * Bridges a contact save callback from the watch to a suspended coroutine: each callback that
 * resumes does so on the stored continuation through ContextKt.resumeSafely.
 */
package com.transsion.devices.watchcrp;

import com.caltenex.ble.conn.listener.CRPContactListener;
import com.transsion.common.api.IntLogHelper;
import com.transsion.common.utils.ContextKt;
import com.transsion.common.utils.LogUtil;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 *  联系人同步
 */
public final class ContactSavedListener implements CRPContactListener {
    /**
     * continuation
     */
    public final CancellableContinuation<Boolean> continuation;

    public ContactSavedListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSavedSuccess(int index) {
        IntLogHelper.logDebug("contact# onSavedSuccess:", index, LogUtil.INSTANCE);
        // A negative index only logs, leaving the continuation suspended.
        if (index >= 0) {
            ContextKt.resumeSafely(true, continuation);
        }
    }

    @Override
    public final void onSavedFail(int i) {
        IntLogHelper.logDebug("contact# onSavedFail:", i, LogUtil.INSTANCE);
        // Resumes with true here as well, so the waiting caller continues after a failed save.
        ContextKt.resumeSafely(true, continuation);
    }
}
