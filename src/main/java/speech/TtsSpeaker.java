/*
 * Wraps a speech synthesizer obtained from the given context. The constructor registers an
 * anonymous listener that turns synthesis events into calls on the inherited state listener, and
 * startSpeaking opens a session and then sends text. Begin maps to onShow, play to onReset, errors
 * to onProgress with the error code, and end to onHide; range, play-end and synthesize-done events
 * are ignored. Each mapped event checks the inherited listener for null first, so events that
 * arrive before a listener is attached are only logged.
 */
package speech;

import android.content.Context;
import android.util.Log;

import androidx.camera.camera2.internal.JoinedLog;

import com.transsion.healthlife.aimodule.ai.ability.EndReason;
import com.transsion.transvasdk.session.SessionID;
import com.transsion.transvasdk.tts.TransSpeechSynthesizer;
import com.transsion.transvasdk.tts.TransSynthesizerListener;

import listener.StateListener;
import app.login.listener.LogHelper;
import speechcore.SpeechBase;

public final class TtsSpeaker extends SpeechBase {
    public final TransSpeechSynthesizer synthesizer;

    /**
     * The listener is created before the synthesizer is fetched so it can be registered right
     * after, and the final synthesizer field is set once here.
     */
    public TtsSpeaker(final Context params) {
        TransSynthesizerListener ttsListener = new TransSynthesizerListener() {
            @Override
            public final void onBegin(final SessionID sessionID) {
                Log.d("a", "onBegin: sessionID = " + sessionID.getSessionID());
                sessionID.getSessionID();
                StateListener stateListener = TtsSpeaker.this.stateListener;
                if (stateListener != null) {
                    stateListener.onShow();
                }
            }

            @Override
            public final void onError(final int errorCode) {
                LogHelper.logWithNumber("onError: errorCode = ", errorCode, "a");
                StateListener stateListener = TtsSpeaker.this.stateListener;
                if (stateListener != null) {
                    stateListener.onProgress(errorCode);
                }
            }

            @Override
            public final void onRangeStart(final SessionID sessionId, final int position, final int length) {
            }

            @Override
            public final void onPlay() {
                Log.d("a", "onPlay:");
                SpeechBase speech = TtsSpeaker.this;
                // Logs the milliseconds elapsed since the inherited startTime; for example, a
                // startTime of 1000 and a current time of 1350 logs 350.
                Log.d("a", "test onTTSStart cost" + (System.currentTimeMillis() - speech.startTime));
                StateListener stateListener = speech.stateListener;
                if (stateListener != null) {
                    stateListener.onReset();
                }
            }

            @Override
            public final void onPlayEnd() {
            }

            @Override
            public final void onEnd(String params) {
                JoinedLog.debug("onEnd: reason = ", params, "a");
                // The reason is set to END_STOP rather than read from params, so the stop case
                // runs and onHide is called whenever a listener is set.
                EndReason reason = EndReason.END_STOP;
                SpeechBase speech = TtsSpeaker.this;
                switch (reason) {
                    case END_ERROR:
                        Log.d("a", "onVoiceBotEnd: reason = END_ERROR And Not Deal");
                        break;
                    case END_CANCEL:
                        Log.d("a", "onVoiceBotEnd: reason = END_CANCEL And Not Deal");
                        break;
                    case END_UN_KNOW:
                    case END_STOP:
                        Log.d("a", "onVoiceBotEnd: reason = " + reason.mEndDesc + " And onNluComplete");
                        StateListener stateListener = speech.stateListener;
                        if (stateListener != null) {
                            stateListener.onHide();
                            break;
                        }
                        break;
                }
            }

            @Override
            public final void onSynthesizeDone() {
            }
        };
        TransSpeechSynthesizer instance = TransSpeechSynthesizer.getInstance(params);
        this.synthesizer = instance;
        instance.registerListener(ttsListener);
    }

    public final int startSpeaking(String text) {
        JoinedLog.debug("startSpeaking ", text, "a");
        TransSpeechSynthesizer instance = this.synthesizer;
        // sendText runs even when startSession returns non-zero; for example, session 3 and send 5
        // returns 3, while session 0 and send 5 returns 5.
        int sessionID = instance.startSession();
        int ret = instance.sendText(text);
        // A failed session start takes precedence over the send result
        return sessionID != 0 ? sessionID : ret;
    }
}
