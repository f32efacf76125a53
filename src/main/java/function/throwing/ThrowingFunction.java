package function.throwing;

import annotations.NonNull;

/**
 * Maps a non-null argument to a result and may throw.
 */
public interface ThrowingFunction<T, R> {

    R apply(@NonNull T t) throws Exception;
}
