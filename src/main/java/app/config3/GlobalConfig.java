/*
 * Keeps process-wide static state: an initialized flag plus an optional Context, app version and
 * channel, all unset until assigned.
 */
package app.config3;

import android.content.Context;

import app.annotation3.Nullable2;

/**
 * 全局配置类
 */
public final class GlobalConfig {
    public static boolean initialized = false;

    // 上下文引用
    @Nullable2
    public static Context context = null;

    @Nullable2
    public static String appVersion = null;

    @Nullable2
    public static String appChannel = null;
}
