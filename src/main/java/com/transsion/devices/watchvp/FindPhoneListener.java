/*
 * Connects the watch's find-phone events to FindPhoneUtil. findPhone starts the phone's alert, and
 * deviceFindingCYPhone stops it, but only if the shared player is playing.
 */
package com.transsion.devices.watchvp;

import android.media.MediaPlayer;

import app.valmebex.ErrorLogger;
import com.transsion.common.utils.FindPhoneUtil;
import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.IFindPhonelistener;

public final class FindPhoneListener implements IFindPhonelistener
{
    @Override
    public final void deviceFindingCYPhone()
    {
        LogUtil.INSTANCE.logInfo("FindPhoneUtil#stopFindPhone");
        try {
            MediaPlayer mediaPlayer = FindPhoneUtil.mediaPlayer;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                // A stopped MediaPlayer has to be prepared again before it can be started, so the
                // next search can play it again.
                mediaPlayer.prepare();
                FindPhoneUtil.ExitFindPhoneListener stopCallback = FindPhoneUtil.listener;
                if (stopCallback != null) {
                    stopCallback.onFindPhone();
                }
                FindPhoneUtil.resetState();
            }
        } catch (Exception e) {
            // An exception while stopping is logged with its message and not rethrown.
            ErrorLogger.logError("FindPhoneUtil#stopFindPhone, error: ", e.getMessage(), LogUtil.INSTANCE);
        }
    }

    @Override
    public final void findPhone()
    {
        FindPhoneUtil.startFindingPhone();
    }
}
