/*
 * Runs once the disconnect command gets a response and resets the connection state kept in
 * WatchVpConnection statics. The cached password, function support, social message and custom
 * setting data are cleared, authentication is marked incomplete, the step interval returns to 5
 * and the device is marked not ready, so the next connection starts over.
 */
package com.transsion.devices.watchvp;

import android.media.AudioManager;

import com.transsion.common.api.IntLogHelper;
import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.base.IBleWriteResponse;

public final class DisconnectResponseListener implements IBleWriteResponse {
    @Override
    public void onResponse(int code) {
        IntLogHelper.logDebug("WatchVpConnection#disconnect, status: ", code, LogUtil.INSTANCE);
        LogUtil.INSTANCE.logWarn("WatchVpConnection#clearCache");
        // The reset runs whatever code the watch returns; code is only logged.
        WatchVpConnection.cachedPwdData = null;
        WatchVpConnection.cachedFunctionSupport = null;
        WatchVpConnection.cachedSocialMsgData = null;
        WatchVpConnection.cachedCustomSettingData = null;
        WatchVpConnection.authCompleted.set(false);
        WatchVpConnection.stepIntervalHours = 5;
        WatchVpConnection.isDeviceReady = false;
        Object systemService = WatchVpConnection.getApplication().getSystemService("audio");
        if (systemService instanceof AudioManager) {
            AudioManager manager = (AudioManager) systemService;
        }
    }
}
