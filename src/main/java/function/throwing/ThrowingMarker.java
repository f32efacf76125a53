package function.throwing;

/**
 * Declares no methods; it carries only its type parameter T.
 */
public interface ThrowingMarker<T> {

}
