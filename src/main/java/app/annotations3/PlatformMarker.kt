/*
 * Marker annotation, itself tagged ModelMarker, kept in compiled output but hidden from
 * reflection.
 */
package app.annotations3

import app.melritec.model.ModelMarker

@ModelMarker
@Retention(AnnotationRetention.BINARY)
annotation class PlatformMarker
