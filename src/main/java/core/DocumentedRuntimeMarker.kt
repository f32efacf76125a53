/*
 * Documented annotation with default runtime retention and an empty target list.
 */
package core

@MustBeDocumented
@Target()
annotation class DocumentedRuntimeMarker
