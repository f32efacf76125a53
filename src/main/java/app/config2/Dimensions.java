/*
 * Holds a final width and height. DEFAULT is one shared instance with width 0 and height 1 that
 * code wanting that pair can reuse; DimensionsMarker is discarded at compile time.
 */
package app.config2;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.annotation.NonNull;

public final class Dimensions {
    @NonNull
    public static final Dimensions DEFAULT = new Dimensions(0, 1);
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface DimensionsMarker {
    }
}
