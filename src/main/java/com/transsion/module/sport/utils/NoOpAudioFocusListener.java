/*
 * Receives audio focus changes and ignores every one of them.
 */
package com.transsion.module.sport.utils;

import android.media.AudioManager;

public final class NoOpAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // no-op
    }
}
