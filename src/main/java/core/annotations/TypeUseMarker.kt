/*
 * Type-use annotation stored in class files but invisible to reflection.
 */
package core.annotations

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class TypeUseMarker
