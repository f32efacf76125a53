/*
 * Marker annotation with SOURCE retention, so it is absent from compiled classes and cannot be
 * seen through reflection.
 */
package markers

@Retention(AnnotationRetention.SOURCE)
annotation class InternalMarker
