/*
 * Documented binary-retention annotation for classes, functions and constructors, carrying
 * ApiMarker.
 */
package core

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@ApiMarker
annotation class MultiTargetMarker
