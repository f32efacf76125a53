package function.throwing;

import annotations.NonNull;

/**
 * Its one call method takes nothing, may throw, and returns a non-null Object.
 */
public interface ThrowingCallable5<T1, T2, T3, T4, T5, R> {

    @NonNull
    Object call() throws Exception;
}
