package function.throwing;

import annotations.NonNull;

/**
 * Maps two non-null arguments to a non-null result and may throw.
 */
public interface ThrowingBiFunction<T1, T2, R> {

    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
