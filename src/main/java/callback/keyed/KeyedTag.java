/*
 * Generic interface with two type parameters and no methods.
 */
package callback.keyed;

public interface KeyedTag<T, V> {
}
