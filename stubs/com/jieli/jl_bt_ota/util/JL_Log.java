// Stand-in for com.jieli.jl_bt_ota.util.JL_Log of the JieLi OTA SDK (not available here): log settings that nothing reads.
package com.jieli.jl_bt_ota.util;

import android.content.Context;

public class JL_Log {
    public static void setLog(boolean enable) {
    }

    public static void setIsSaveLogFile(Context context, boolean save) {
    }
}
