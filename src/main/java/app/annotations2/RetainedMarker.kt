/*
 * Marker annotation, itself tagged ModelMarker, kept in class files but hidden from reflection.
 */
package app.annotations2

import app.melritec.model.ModelMarker

@ModelMarker
@Retention(AnnotationRetention.BINARY)
annotation class RetainedMarker
