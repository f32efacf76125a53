package function.throwing;

import annotations.NonNull;

/**
 * call returns a non-null Object without arguments and may throw.
 */
public interface ThrowingCallable9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {

    @NonNull
    Object call() throws Exception;
}
