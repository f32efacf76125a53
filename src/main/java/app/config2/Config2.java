/*
 * Groups a required Dimensions, an optional SizeInfo and ListFilter, and an int flags value, each
 * assigned once by the constructor into final fields. The annotations allow null for size and
 * filterRef only; ConfigMarker has source retention, so it is gone after compilation.
 */
package app.config2;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.annotation.NonNull;
import app.annotation.Nullable;

public final class Config2 {
    @NonNull
    public final Dimensions dimensions;
    @Nullable
    public final SizeInfo size;
    @Nullable
    public final ListFilter filterRef;
    public final int flags;

    public Config2(@NonNull Dimensions dimensions, @Nullable SizeInfo size, @Nullable ListFilter listFilter, int flags) {
        this.dimensions = dimensions;
        this.size = size;
        this.filterRef = listFilter;
        this.flags = flags;
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface ConfigMarker {
    }
}
