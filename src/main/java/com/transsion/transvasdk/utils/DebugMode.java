package com.transsion.transvasdk.utils;

import android.util.Log;

import java.util.HashMap;

/**
 * Debug switches of the SDK and its performance time stamps in the log.
 */
public class DebugMode {
    public static final String TAG = "VASports-Perf";
    public static boolean DEBUG = false;
    public static boolean DEBUG_TTS = false;
    public static boolean DEBUG_VOICE_BOT = false;
    public static boolean DEBUG_TIME_STAMP = false;

    private static final HashMap<String, Long> sStarts = new HashMap<>();

    public static void LogPerfTimestamp(String label) {
        if (DEBUG) {
            Log.d(TAG, label + " at " + System.currentTimeMillis());
        }
    }

    public static synchronized void PerfTimestampStart(String label) {
        sStarts.put(label, System.currentTimeMillis());
    }

    public static synchronized void PerfTimestampEnd(String label) {
        Long start = sStarts.remove(label);
        if (DEBUG && start != null) {
            Log.d(TAG, label + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
