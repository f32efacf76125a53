/*
 * Declares a generic type over Upstream and Downstream with no methods.
 */
package util.function;

public interface Transformer<Upstream,Downstream> {
}
