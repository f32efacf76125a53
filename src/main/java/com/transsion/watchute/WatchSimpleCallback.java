/*
 * Receives generic command results from the watch and only logs the success flag and status,
 * changing no state.
 */
package com.transsion.watchute;

import com.transsion.common.utils.LogUtil;

import app.ble.callback.SimpleCallbackListener;

public final class WatchSimpleCallback implements SimpleCallbackListener {
    @Override
    public final void onSimpleResult(int status, boolean isSuccess) {
        LogUtil.INSTANCE.logDebug("WatchUteConnection,simple callback:" + isSuccess + " " + status);
    }
}
