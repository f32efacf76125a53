/*
 * Turns each raw voice-bot callback into an ordered list of callbacks to deliver, using a set of
 * session flags so that results reach listeners in a consistent sequence. getCallBackList takes
 * one incoming result, reads and updates the flags, and returns it alone, drops it, or surrounds
 * it with generated results of types 101, 102, 103, 105, 3, 4 and 1. Nothing passes before a type
 * 0 begin, and once end is set every call returns null. The static
 * VoiceBotDataThread.nluFeatureOnly flag picks between a full path and an NLU-only path that drops
 * ASR-type callbacks. reset returns the flags to their state before begin and reloads needTTS from
 * the SDK config.
 */
package com.transsion.transvasdk.voicebot;

import android.util.Log;

import com.transsion.transvasdk.DataThread;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.utils.DebugMode;

import java.util.ArrayList;

public class VoiceBotCallBackState {
    public static final String TAG = "VASports-VoiceBotCallBackState";
    /**
     * Set by type 100 and cleared wherever a 101 is generated or a 105 arrives, so a 101 is
     * emitted at most once per open ASR phase.
     */
    private boolean ASRInCallBack = false;
    /**
     * Set whenever a 102 is generated and cleared when a 103 is emitted or received.
     */
    private boolean NLUInCallBack = false;
    private boolean playing = false;
    private boolean stop = false;
    private boolean destroy = false;
    private boolean begin = false;
    private boolean end = false;
    /**
     * Set on the first NLU result in oneshot mode; together with needTTS it turns on the
     * pass-through filter at the top of getCallBackList.
     */
    private boolean oneshotResultArrival = false;
    /**
     * The constructor does not set this, so it stays false until reset() loads it from config.
     */
    boolean needTTS;
    /**
     * Holds the latest ASR text so that a missing 105 can be rebuilt when an NLU result arrives
     * while ASR is still open.
     */
    private String lastASRResult;
    private DataThread mDataThread;

    public VoiceBotCallBackState(DataThread dataThread) {
        this.mDataThread = dataThread;
        lastASRResult = "";
    }

    /**
     * Returns null once the session has ended, an empty list when the callback is dropped, and
     * otherwise the callbacks in delivery order; callers must handle both null and empty.
     */
    public ArrayList<VoiceBotCallBackResult> getCallBackList(VoiceBotCallBackResult result) {
        ArrayList<VoiceBotCallBackResult> results = new ArrayList<>();
        int cbType = result.type;
        if (end) {
            Log.w(TAG, "cb already end, callback type:" + cbType);
            return null;
        }
        // Checked before begin, and returns before the switch, so a type 1 passing here does not
        // set end and no flags change.
        if (oneshotResultArrival && needTTS) {
            if (cbType == 108 || cbType == 109 || cbType == 110 || cbType == 1) {
                Log.d(TAG, "oneshot mode, filter for callback type:" + cbType);
                results.add(result);
                return results;
            }
        }
        if (begin) {
            if (!VoiceBotDataThread.nluFeatureOnly) {
                if (DebugMode.DEBUG_VOICE_BOT) {
                    Log.d(TAG, "voicebot normal handle callback: " + cbType);
                }
                switch (cbType) {
                    // error
                    case 2:
                        results.add(result);
                        // Error 37 is logged as a network timeout; the error is delivered but no
                        // flags change and the session goes on.
                        int error = result.error;
                        if (error == 37) {
                            Log.w(TAG, "network timeout, still in process");
                            return results;
                        }
                        // Open ASR and NLU phases are closed before the destroy. For example,
                        // error 5 during ASR yields [2, 101, 4(error 5), 1 "error"], with the
                        // final 1 added by the common tail.
                        if (ASRInCallBack) {
                            results.add(new VoiceBotCallBackResult(101, 0));
                            ASRInCallBack = false;
                        }
                        if (NLUInCallBack) {
                            results.add(new VoiceBotCallBackResult(103, 0));
                            NLUInCallBack = false;
                        }
                        destroy = true;
                        results.add(new VoiceBotCallBackResult(4, error));
                        end = true;
                        // Replacing result makes the shared add after the switch append an end of
                        // type 1 instead of the error again.
                        result = new VoiceBotCallBackResult(1, 0, "error");
                        break;
                    // end
                    case 1:
                        if (ASRInCallBack) {
                            results.add(new VoiceBotCallBackResult(101, 0));
                            ASRInCallBack = false;
                        }
                        if (NLUInCallBack) {
                            results.add(new VoiceBotCallBackResult(103, 0));
                            NLUInCallBack = false;
                        }
                        // A stop (3) is inserted before the end only if none was sent yet and the
                        // data thread's session state is 1.
                        if (!stop && mDataThread.mThreadSessionState == 1) {
                            results.add(new VoiceBotCallBackResult(3, 0));
                            stop = true;
                        }
                        results.add(result);
                        end = true;
                        return results;
                    // session stop
                    case 3:
                        if (DebugMode.DEBUG_VOICE_BOT) {
                            Log.d(TAG, "CB_RESULT_SESSION_STOP reason: " + result.reason);
                        }
                        results.add(result);
                        stop = true;
                        return results;
                    // session destroy
                    case 4:
                        if (ASRInCallBack) {
                            results.add(new VoiceBotCallBackResult(101, 0));
                            ASRInCallBack = false;
                        }
                        if (NLUInCallBack) {
                            results.add(new VoiceBotCallBackResult(103, 0));
                            NLUInCallBack = false;
                        }
                        results.add(result);
                        destroy = true;
                        // A destroy that comes after the end does not produce a second end.
                        if (!end) {
                            result = new VoiceBotCallBackResult(1, 0, "destroy");
                            results.add(result);
                            end = true;
                        }
                        return results;
                    // ASR begin
                    case 100:
                        results.add(result);
                        ASRInCallBack = true;
                        return results;
                    // ASR results
                    case 104:
                        // ASR text that arrives while ASR is not open is dropped without being
                        // recorded.
                        if (ASRInCallBack) {
                            results.add(result);
                            lastASRResult = result.voiceText;
                        }
                        return results;
                    // ASR confirmed
                    case 105:
                        // A confirmed ASR closes ASR and opens NLU: the output is [105, 101, 102].
                        results.add(result);
                        results.add(new VoiceBotCallBackResult(101, 0));
                        ASRInCallBack = false;
                        results.add(new VoiceBotCallBackResult(102, 0));
                        NLUInCallBack = true;
                        return results;
                    // NLU confirmed
                    case 106:
                    case 107:
                        // Rebuilds a skipped ASR confirmation. Example: 100, 104 "hi", 107 gives
                        // [105 "hi", 101, 102, 107, 103], plus any stop or end added below.
                        if (ASRInCallBack) {
                            Log.d(TAG, "ASR confirmed callback is missing, complete it");
                            results.add(new VoiceBotCallBackResult(105, lastASRResult));
                            results.add(new VoiceBotCallBackResult(101, 0));
                            ASRInCallBack = false;
                            results.add(new VoiceBotCallBackResult(102, 0));
                            NLUInCallBack = true;
                        }
                        results.add(result);
                        if (NLUInCallBack) {
                            results.add(new VoiceBotCallBackResult(103, 0));
                            NLUInCallBack = false;
                        }
                        // In nlu-only or oneshot mode the NLU result finishes the session. The
                        // stop is sent once, and the end is held back when TTS is needed, so a
                        // later 110 or 1 supplies it.
                        if (VoiceBotDataThread.nluFeatureOnly || VoiceBotDataThread.oneshot) {
                            Log.d(TAG, "voiceBot vb nlu confirmed" + " nluFeatureOnly:" + VoiceBotDataThread.nluFeatureOnly + ", oneshot:" + VoiceBotDataThread.oneshot
                                    + ", oneshotResultArrival:" + oneshotResultArrival +
                                    ", end:" + end + ", needTTS:" + needTTS);
                            if (!stop) {
                                results.add(new VoiceBotCallBackResult(3, 0));
                                stop = true;
                            }
                            if (!end && !needTTS) {
                                result = new VoiceBotCallBackResult(1, 0, "unknown");
                                results.add(result);
                                end = true;
                            }
                            // Done only once; afterwards the data thread is told to ignore record
                            // data, and the oneshot filter applies to later callbacks.
                            if (VoiceBotDataThread.oneshot && !oneshotResultArrival) {
                                oneshotResultArrival = true;
                                ((VoiceBotDataThread) mDataThread).setIgnoreRecordData(true);
                            }
                        }
                        return results;
                    // NLU end
                    case 103:
                        results.add(result);
                        NLUInCallBack = false;
                        return results;
                    case 110:
                        results.add(result);
                        // Because && binds tighter than ||, and nluFeatureOnly is false in this
                        // branch, this returns early unless oneshot is on, TTS is needed and the
                        // session has not ended; only then is an end appended.
                        if (end || !needTTS || !VoiceBotDataThread.nluFeatureOnly && !VoiceBotDataThread.oneshot) {
                            return results;
                        }
                        result = new VoiceBotCallBackResult(1, 0, "unknown");
                        results.add(result);
                        end = true;
                        return results;
                    case 112:
                    case 114:
                        // These types pass, through the common tail, only while ASR is open;
                        // otherwise they are dropped.
                        if (!ASRInCallBack) {
                            return results;
                        }
                        break;
                }
            } else {
                if (DebugMode.DEBUG_VOICE_BOT) {
                    Log.d(TAG, "voicebot nlu only handle callback");
                }
                // Types not listed in either switch fall through to the common tail and are
                // delivered unchanged, for example 106 on this path.
                switch (cbType) {
                    case 100:
                    case 101:
                    case 104:
                    case 105:
                    case 106:
                    case 112:
                    case 113:
                    case 114:
                    case 115:
                        Log.d(TAG, "nlu only will not handle ASR callback type: " + cbType);
                        return results;

                    // error
                    case 2:
                        // With no ASR or NLU phases tracked here, a non-timeout error gives [2,
                        // 4(error), 1 "error"].
                        results.add(result);
                        int error = result.error;
                        if (error == 37) {
                            Log.w(TAG, "network timeout, still in process");
                            return results;
                        }
                        destroy = true;
                        results.add(new VoiceBotCallBackResult(4, error));
                        end = true;
                        result = new VoiceBotCallBackResult(1, 0, "error");
                        break;
                    // end
                    case 1:
                        if (!stop && mDataThread.mThreadSessionState == 1) {
                            results.add(new VoiceBotCallBackResult(3, 0));
                            stop = true;
                        }
                        results.add(result);
                        end = true;
                        return results;
                    // session stop
                    case 3:
                        if (DebugMode.DEBUG_VOICE_BOT) {
                            Log.d(TAG, "CB_RESULT_SESSION_STOP reason: " + result.reason);
                        }
                        results.add(result);
                        stop = true;
                        return results;
                    // session destroy
                    case 4:
                        results.add(result);
                        destroy = true;
                        if (!end) {
                            result = new VoiceBotCallBackResult(1, 0, "destroy");
                            results.add(result);
                            end = true;
                        }
                        return results;
                    // NLU confirmed
                    case 107:
                        results.add(result);
                        if (!stop) {
                            results.add(new VoiceBotCallBackResult(3, 0));
                            stop = true;
                        }
                        if (!end && !needTTS) {
                            result = new VoiceBotCallBackResult(1, 0, "unknown");
                            results.add(result);
                            end = true;
                        }
                        return results;
                    case 110:
                        results.add(result);
                        // Here the end is added whenever TTS is needed and the session has not
                        // ended, without the oneshot condition of the full path.
                        if (end || !needTTS) {
                            return results;
                        }
                        result = new VoiceBotCallBackResult(1, 0, "unknown");
                        results.add(result);
                        end = true;
                        return results;
                }
            }
        } else {
            // only a begin callback starts the session
            if (cbType == 0) {
                begin = true;
                end = false;
            } else {
                return results;
            }
        }
        // Shared tail for begin, for break cases (where result may have been replaced by a
        // generated end) and for unlisted types.
        results.add(result);
        return results;
    }

    /**
     * Must run before the flags are reused for a new session; needTTS is read from TransVASDK's
     * current config each time.
     */
    public void reset() {
        ASRInCallBack = false;
        NLUInCallBack = false;
        playing = false;
        stop = false;
        destroy = false;
        begin = false;
        end = false;
        oneshotResultArrival = false;
        lastASRResult = "";
        needTTS = TransVASDK.getVAConfig().getNeedTTS();
    }
}
