/*
 * Extends WindowFoldMarker without adding members and carries the f_2 annotation.
 */
package app.window.marker

@androidx.window.core.f_2
interface WindowExtensionMarker : WindowFoldMarker
