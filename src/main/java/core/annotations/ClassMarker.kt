/*
 * Class marker annotation, kept in class files but invisible to reflection.
 */
package core.annotations

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassMarker
