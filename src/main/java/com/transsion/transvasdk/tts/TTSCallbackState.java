/*
 * Filters raw TTS callbacks into the list that the dispatcher queues, keeping per-session flags
 * for begin, stop, destroy and end. No callback passes before a begin (type 0), and none passes
 * once end is set. Error, destroy and end callbacks can expand into extra synthetic callbacks, so
 * listeners see a stop, destroy or end sequence. reset clears the flags, and the dispatcher calls
 * it at each session start.
 */
package com.transsion.transvasdk.tts;

import android.util.Log;

import com.transsion.transvasdk.DataThread;
import com.transsion.transvasdk.utils.DebugMode;

import java.util.ArrayList;

public class TTSCallbackState {
    public static final String TAG = "VASports-" + "TTSCallbackState";
    private TTSDataThread mDataThread;
    private boolean stop = false;
    private boolean destroy = false;
    private boolean begin = false;
    private boolean end = false;

    public TTSCallbackState(DataThread dataThread){
        mDataThread = (TTSDataThread)dataThread;
    }

    /**
     * Returns null once the session has ended, an empty list when the callback is dropped, and
     * otherwise one or more callbacks in queue order. Example: outside non-stop mode, an error
     * (type 2) with error 310 yields [error, destroy (4), end (1) with reason "error"].
     */
    public ArrayList<TTSCallBackResult> getCallBackList(TTSCallBackResult callBackResult) {
        ArrayList<TTSCallBackResult> callbackList = new ArrayList<>();
        int callBackType = callBackResult.type;
        if (end) {
            Log.d(TAG, "cb already end, callback type:" + callBackType);
            return null;
        }
        if (begin == false) {
            // nothing is passed on before the begin callback (type 0)
            if (callBackType == 0) {
                begin = true;
            } else {
                return callbackList;
            }
        } else {
            // Player, range, synthesis and stream callbacks after begin fall through and are added
            // unchanged at the end.
            if (callBackType == 102
            || callBackType == 107
            || callBackType == 108
            || callBackType == 109
            || callBackType == 110
            || callBackType == 100
            || callBackType == 104
            || callBackType == 105
            || callBackType == 106) {
                  /* passed on unchanged */
            } else if (callBackType == 2) {
                // in non-stop mode only errors 312, 315 and 313 end the session
                if (mDataThread.nonStopMode &&
                        callBackResult.error != 312 &&
                        callBackResult.error != 315 &&
                        callBackResult.error != 313) {
                    Log.d(TAG, "force offline mode, ignore error type: " + callBackResult.error);
                    return callbackList;
                }
                // An error that is not filtered out ends the session. It is followed by a destroy
                // request and an end callback, and end is set so that later callbacks return null.
                destroy = true;
                callbackList.add(callBackResult);
                callbackList.add(new TTSCallBackResult(4, 0));
                end = true;
                callBackResult = new TTSCallBackResult(1, 0, "error");
            } else if (callBackType == 3) {
                if (DebugMode.DEBUG_TTS) {
                    Log.d(TAG, "CB_RESULT_SESSION_STOP reason: " + callBackResult.reason);
                }
                // Recording stop here lets the end branch skip adding a second stop.
                stop = true;
                callbackList.add(callBackResult);
                return callbackList;
            } else if (callBackType == 4) {
                destroy = true;
                callbackList.add(callBackResult);
                if (end) {
                    return callbackList;
                }
                callbackList.add(new TTSCallBackResult(1, 0 , "destroy"));
                end = true;
                return callbackList;
            } else if (callBackType == 1) {
                // a started session that was not stopped yet gets a stop callback before the end
                if (!stop && mDataThread.mThreadSessionState == 1 && !mDataThread.nonStopMode) {
                    callbackList.add(new TTSCallBackResult(3, 0));
                    stop = true;
                }
                callbackList.add(callBackResult);
                // In non-stop mode end stays false, so callbacks for later text in the same
                // session still pass.
                if (!mDataThread.nonStopMode) {
                    end = true;
                }
                return callbackList;
            }
        }
        callbackList.add(callBackResult);
        return callbackList;
    }

    /**
     * Returns all four flags to their initial state, so the next session waits for a begin
     * callback again.
     */
    public void reset() {
        stop = false;
        destroy = false;
        begin = false;
        end = false;
    }
}
