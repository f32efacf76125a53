/*
 * Empty marker interface with no members of its own.
 */
package pem;

public interface PemMarker {
}
