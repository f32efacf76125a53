package com.transsion.transvasdk.tts;

import com.transsion.transvasdk.ResultListener;
import com.transsion.transvasdk.session.SessionID;

/**
 * Listener of a speech synthesis session.
 */
public interface TransSynthesizerListener extends ResultListener {
    void onPlay();

    void onRangeStart(SessionID sessionID, int start, int end);

    void onPlayEnd();

    void onSynthesizeDone();
}
