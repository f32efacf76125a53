/*
 * Handles the watch's find-phone requests. A start request logs, then calls
 * FindPhoneUtil.startFindingPhone. A stop request stops FindPhoneUtil's shared media player,
 * notifies its exit listener and resets its state.
 */
package com.transsion.common.device;

import android.media.MediaPlayer;

import app.valmebex.ErrorLogger;

import com.transsion.common.utils.FindPhoneUtil;
import com.transsion.common.utils.LogUtil;
import com.transsion.wearablelinksdk.listener.OnWatchFindPhoneListener;

public final class FindPhoneListener implements OnWatchFindPhoneListener {
    public final BaseWearableDevice device;

    public FindPhoneListener(BaseWearableDevice device) {
        this.device = device;
    }

    @Override
    public final void onFindingPhone() {
        this.device.log("onFindingPhone");
        FindPhoneUtil.startFindingPhone();
    }

    @Override
    public final void onStopFindingPhone() {
        this.device.log("stopFindPhone");
        LogUtil.INSTANCE.logInfo("FindPhoneUtil#stopFindPhone");
        try {
            MediaPlayer mediaPlayer = FindPhoneUtil.mediaPlayer;
            // These steps run only while the player is playing, so a repeated stop request does
            // nothing.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                // Calling prepare() after stop() returns MediaPlayer to the prepared state, so the
                // sound can be started again later.
                mediaPlayer.prepare();
                FindPhoneUtil.ExitFindPhoneListener listener = FindPhoneUtil.listener;
                if (listener != null) {
                    listener.onFindPhone();
                }
                FindPhoneUtil.resetState();
            }
        } catch (Exception e) {
            // Any failure, for example from prepare(), is logged with its message and not
            // rethrown.
            ErrorLogger.logError("FindPhoneUtil#stopFindPhone, error: ", e.getMessage(), LogUtil.INSTANCE);
        }
    }
}
