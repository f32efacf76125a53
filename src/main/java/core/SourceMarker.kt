/*
 * Documented annotation dropped by the compiler, with an empty target list.
 */
package core

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class SourceMarker
