/*
 * Annotation marked ModelMarker, retained in binaries only, not at runtime.
 */
package app.device.settings

import app.melritec.model.ModelMarker

@ModelMarker
@Retention(AnnotationRetention.BINARY)
annotation class ClassRetainedMarkerC
