/*
 * Forwards close-all requests to a replaceable TranWindowManagerGlobal delegate, created at
 * construction and swappable through setService, logging runtime exceptions instead of passing
 * them to callers.
 */
package com.transsion.hubsdk.core.view;

import android.os.IBinder;

import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.interfaces.view.ITranWindowManagerGlobalAdapter;
import com.transsion.hubsdk.view.TranWindowManagerGlobal;

import annotations.ServiceSetter;

public class TranThubWindowManagerGlobal implements ITranWindowManagerGlobalAdapter {
    private static final String TAG = TranThubWindowManagerGlobal.class.getSimpleName();
    private TranWindowManagerGlobal mService = new TranWindowManagerGlobal();

    @Override
    public void closeAll(IBinder binder, String task, String reason) {
        // Guards against a null delegate, which setService can install; closeAll then silently
        // does nothing.
        if (mService != null) {
            try {
                mService.closeAll(binder, task, reason);
            } catch (RuntimeException e) {
                TranSdkLog.e(TAG, "captureDisplayAsBitmap: e = " + e);
            }
        }
    }

	/**
	 * Replaces the delegate used by later closeAll calls.
	 */
	@ServiceSetter
    public void setService(TranWindowManagerGlobal service) {
        mService = service;
    }
}
