/*
 * Type-use annotation kept only in source and discarded by the compiler.
 */
package core.annotations

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class SourceTypeUseMarker
