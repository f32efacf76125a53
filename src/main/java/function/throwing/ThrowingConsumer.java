package function.throwing;

/**
 * One-argument consumer whose accept may throw any checked exception.
 */
public interface ThrowingConsumer<T> {

    void accept(T t) throws Exception;
}
