// Stand-in for com.jieli.jl_rcsp.util.JL_Log of the JieLi RCSP SDK (not available here): log settings that nothing
// reads; its messages go to the Android log.
package com.jieli.jl_rcsp.util;

import android.content.Context;
import android.util.Log;

public class JL_Log {
    public static void setTagPrefix(String prefix) {
    }

    public static void configureLog(Context context, boolean enable, boolean saveToFile) {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
