/*
 * Marks annotation classes; stored in class files, invisible to runtime reflection, documented.
 */
package core

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@ApiMarker
annotation class AnnotationTypeMarker
