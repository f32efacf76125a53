package function.throwing;

import annotations.NonNull;

/**
 * Tests two non-null arguments and may throw a checked exception.
 */
public interface ThrowingBiPredicate<T1, T2> {

    boolean test(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
