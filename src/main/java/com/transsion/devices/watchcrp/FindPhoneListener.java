/*
 * Lets the watch start and stop the phone's find phone alert held in FindPhoneUtil.
 */
package com.transsion.devices.watchcrp;

import android.media.MediaPlayer;

import app.valmebex.ErrorLogger;

import com.caltenex.ble.conn.listener.CRPFindPhoneListener;
import com.transsion.common.utils.FindPhoneUtil;
import com.transsion.common.utils.LogUtil;

public final class FindPhoneListener implements CRPFindPhoneListener {
    @Override
    public final void onFindPhone() {
        FindPhoneUtil.startFindingPhone();
    }

    @Override
    public final void onFindPhoneComplete() {
        LogUtil.INSTANCE.logInfo("FindPhoneUtil#stopFindPhone");
        try {
            MediaPlayer mediaPlayer = FindPhoneUtil.mediaPlayer;
            // Stopping happens only while the player is playing; otherwise neither the exit
            // listener nor resetState runs.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                // Keep the player ready for the next ring
                mediaPlayer.prepare();
                FindPhoneUtil.ExitFindPhoneListener listener = FindPhoneUtil.listener;
                if (listener != null) {
                    // Notifies the exit listener through its onFindPhone method once playback has
                    // stopped.
                    listener.onFindPhone();
                }
                FindPhoneUtil.resetState();
            }
        } catch (Exception e) {
            // If stop or prepare throws, the error is logged and the callback returns normally.
            ErrorLogger.logError("FindPhoneUtil#stopFindPhone, error: ", e.getMessage(), LogUtil.INSTANCE);
        }
    }
}
