package speechcore;

import listener.StateListener;

/**
 * A speaker: speaks a text and tells its state listener when speech shows, plays, ends or fails.
 * startTime is when the caller asked to speak (milliseconds), for the time to first audio.
 */
public abstract class SpeechBase {
    public long startTime;
    public StateListener stateListener;

    /** Returns 0, or the error code of the start. */
    public abstract int startSpeaking(String text);

    public int speak(String text) {
        return startSpeaking(text);
    }

    public StateListener getListener() {
        return stateListener;
    }

    public void setListener(StateListener listener) {
        stateListener = listener;
    }
}
