/*
 * Interface with no members, annotated with f_2 from window core.
 */
package app.window.marker

@androidx.window.core.f_2
interface WindowExperimentalMarker
