/*
 * Declares a generic type with input T and result R but no methods.
 */
package util.function;

public interface Mapper<T,R> {
}
