package util.logging;

import android.util.Log;

import com.google.android.gms.common.internal.g_2;

import java.util.Locale;

import keep.KeepAnnotation;
import annotation.NonNull;

/**
 * A light wrapper around standard Android logging (via {@code android.util.Log})
 * that prefixes messages with the given parameters and passes them through
 * {@code String.format()} only when debug logging is enabled for the tag.
 */
@KeepAnnotation
public final class TaggedLogger {
    public final String tag;
    public final String messagePrefix;
    public final int logLevel;

    @KeepAnnotation
    public TaggedLogger(@NonNull String tag, @NonNull String... params) {
        // With params "a" and "b" the prefix becomes "[a,b] ". With no params it stays empty.
        StringBuilder fmt = new StringBuilder();
        if (params.length == 0) {
            messagePrefix = "";
        } else {
            char ch = '[';
            fmt.append(ch);
            for (String param : params) {
                String in = param;
                // The opening bracket makes the length 1, so a comma is added only before the
                // second and later params.
                if (fmt.length() > 1) {
                    fmt.append(",");
                }
                fmt.append(in);
            }
            fmt.append("] ");
            messagePrefix = fmt.toString();
        }
        this.tag = tag;
        new g_2(tag, null);
        // Lowest level (2 = VERBOSE .. 7 = ASSERT) that is loggable for the tag.
        int level = 2;
        for (; level <= 7; level++) {
            if (Log.isLoggable(tag, level)) break;
        }

        // If no level from 2 to 7 is loggable, the loop ends at 8 and debug never logs.
        logLevel = level;
    }

    @KeepAnnotation
    public final void debug(@NonNull String messageText, @NonNull Object... params) {
        String message = messageText;
        Object[] arg = params;
        // Logs only when DEBUG (3) or a lower level is loggable for the tag.
        boolean logging = (logLevel <= 3) ? true : false;

        if (logging) {
            // Formatting runs only when arguments are given, so a message without arguments is
            // logged as-is, even if it contains '%'.
            if (arg.length > 0) {
                message = String.format(Locale.US, message, arg);
            }

            Log.d(tag, messagePrefix.concat(message));
        }
    }
}
