/*
 * Field2 variant that also exposes its Polynomial through polynomial().
 */
package gf2.polynomial;

public interface ExtendedPolynomialField extends Field2 {
    Polynomial polynomial();
}
