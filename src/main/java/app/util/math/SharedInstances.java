/*
 * Holds one eagerly created s00.a_2 instance in a static field.
 */
package app.util.math;

import org.jetbrains.annotations.NotNull;

public final class SharedInstances {
    @w00.f_2
    @NotNull
    public static final s00.a_2 instance = new s00.a_2();
}
