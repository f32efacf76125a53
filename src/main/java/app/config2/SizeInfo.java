/*
 * Holder for an optional android.util.Size and an int flags value. The no-argument constructor
 * leaves size null and flags 0, and EMPTY is a shared instance built that way; its fields are
 * public and not final, so a write to EMPTY is seen by every user.
 */
package app.config2;

import android.util.Size;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.annotation.NonNull;
import app.annotation.Nullable;

public final class SizeInfo {
    @Nullable
    public Size size;
    public int flags;
    @NonNull
    public static final SizeInfo EMPTY;

    static {
        EMPTY = new SizeInfo();
    }

    public SizeInfo() {
        size = null;
        flags = 0;
    }

    public SizeInfo(int flags, @NonNull Size size) {
        this.size = null;
        this.flags = 0;
        this.size = size;
        this.flags = flags;
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface SizeMarker {}
}
