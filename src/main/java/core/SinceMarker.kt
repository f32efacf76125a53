/*
 * Binary-retention annotation for annotation classes, itself carrying MetaMarker.
 */
package core

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MetaMarker
annotation class SinceMarker
