// Stand-in for com.jieli.jl_bt_ota.util.JL_Log of the JieLi OTA SDK (not available here): log settings that nothing
// reads; its messages go to the Android log.
package com.jieli.jl_bt_ota.util;

import android.content.Context;
import android.util.Log;

public class JL_Log {
    public static void setLog(boolean enable) {
    }

    public static void setIsSaveLogFile(Context context, boolean save) {
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
