/*
 * Class-only annotation kept in binaries, itself carrying TypeMarker and ApiMarker.
 */
package core

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@TypeMarker
@ApiMarker
annotation class DerivedTypeMarker
