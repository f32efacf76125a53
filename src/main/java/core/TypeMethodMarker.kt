/*
 * Binary-retention annotation for classes, functions and constructors, without ApiMarker.
 */
package core

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class TypeMethodMarker
