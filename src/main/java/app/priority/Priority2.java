/*
 * Named priority levels that wrap an int: HIGH is 100, MEDIUM 50 and LOW 0. The public constructor
 * also accepts any other value.
 */
package app.priority;

import androidx.annotation.RestrictTo;

import app.annotation3.NonNull2;

/**
 * 优先级常量：高/中/低。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Priority2 {
    
    @NonNull2
    public static final Priority2 HIGH = new Priority2(100);

    @NonNull2
    public static final Priority2 MEDIUM = new Priority2(50);

    @NonNull2
    public static final Priority2 LOW = new Priority2(0);

    public final int value;

    public Priority2(int value) {
        this.value = value;
    }
}
