/*
 * Generic interface with three type parameters and no members.
 */
package util.types;

public interface TypeTriple<C, F, M> {
}
