/*
 * Declares only an empty nested interface, Marker, with no methods.
 */
package base;

public interface Tagged {
  interface Marker {
  }
}
