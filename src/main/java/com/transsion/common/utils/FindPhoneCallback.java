/*
 * Ends find-phone ringing on screen-on and user-present events, using the player and listener held
 * statically by FindPhoneUtil. Both handlers run the same steps: stop the player if it is playing,
 * prepare it again, notify the exit listener, then reset FindPhoneUtil state. Screen-off does
 * nothing.
 */
package com.transsion.common.utils;

import android.media.MediaPlayer;

import app.valmebex.ErrorLogger;

public final class FindPhoneCallback implements ScreenListener.ScreenStateCallback {
    @Override
    public void onScreenOff() {
    }

    @Override
    public void onScreenOn() {
        LogUtil.INSTANCE.logInfo("FindPhoneUtil#stopFindPhone");
        try {
            MediaPlayer player = FindPhoneUtil.mediaPlayer;
            // Only a player that is currently playing is touched, so events after the first stop
            // do nothing.
            if (player != null && player.isPlaying()) {
                player.stop();
                // After stop, prepare returns the player to a startable state. An exception here
                // skips the listener and the reset, and is only logged.
                player.prepare();
                FindPhoneUtil.ExitFindPhoneListener listener = FindPhoneUtil.listener;
                if (listener != null) {
                    listener.onFindPhone();
                }
                FindPhoneUtil.resetState();
            }
        } catch (Exception e) {
            ErrorLogger.logError("FindPhoneUtil#stopFindPhone, error: ", e.getMessage(), LogUtil.INSTANCE);
        }
    }

    @Override
    public void onUserPresent() {
        // Same steps as onScreenOn, so whichever event arrives first ends the ringing.
        LogUtil.INSTANCE.logInfo("FindPhoneUtil#stopFindPhone");
        try {
            MediaPlayer player = FindPhoneUtil.mediaPlayer;
            if (player != null && player.isPlaying()) {
                player.stop();
                player.prepare();
                FindPhoneUtil.ExitFindPhoneListener listener = FindPhoneUtil.listener;
                if (listener != null) {
                    listener.onFindPhone();
                }
                FindPhoneUtil.resetState();
            }
        } catch (Exception e) {
            ErrorLogger.logError("FindPhoneUtil#stopFindPhone, error: ", e.getMessage(), LogUtil.INSTANCE);
        }
    }
}
