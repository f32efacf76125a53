// Stand-in for com.jieli.jl_rcsp.util.JL_Log of the JieLi RCSP SDK (not available here): log settings that nothing reads.
package com.jieli.jl_rcsp.util;

import android.content.Context;

public class JL_Log {
    public static void setTagPrefix(String prefix) {
    }

    public static void configureLog(Context context, boolean enable, boolean saveToFile) {
    }
}
