/*
 * Documented binary-retention annotation whose empty target list allows it on no declaration.
 */
package core

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target()
annotation class DocumentedBinaryMarker
