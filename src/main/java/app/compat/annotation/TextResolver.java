/*
 * Declares a contract, restricted to the library group, that resolves a string key to a nullable
 * string and reports an int limit, along with a position-change callback and a source-only marker
 * annotation.
 */
package app.compat.annotation;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface TextResolver {

    interface PositionCallback {
        void onPositionChanged(int oldPos, int newPos);
    }

    @Nullable
    String resolve(@NonNull String key);

    int getLimit();

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @interface InternalMarker {
    }
}
