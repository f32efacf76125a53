/*
 * FiniteField subtype that adds no methods of its own.
 */
package gf2.polynomial;

public interface Field2 extends FiniteField {
}
