/*
 * Class annotation kept at runtime, so reflection can read it.
 */
package core

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@ApiMarker
annotation class KotlinMetadata
