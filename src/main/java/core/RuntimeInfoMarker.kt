/*
 * Documented runtime-retention annotation with an empty target list, carrying ApiMarker.
 */
package core

@MustBeDocumented
@Target()
@ApiMarker
annotation class RuntimeInfoMarker
