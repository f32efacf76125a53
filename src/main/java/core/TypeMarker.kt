/*
 * Class-only annotation kept in class files, carrying ApiMarker.
 */
package core

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@ApiMarker
annotation class TypeMarker
