package function.throwing;

import annotations.NonNull;

/**
 * Tests one non-null argument and may throw a checked exception.
 */
public interface ThrowingPredicate<T> {

    boolean test(@NonNull T t) throws Exception;
}
