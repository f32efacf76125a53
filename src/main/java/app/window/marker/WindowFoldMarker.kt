/*
 * Interface with no members, annotated with f_2, which WindowExtensionMarker extends.
 */
package app.window.marker

@androidx.window.core.f_2
interface WindowFoldMarker
