/*
 * Public interface with no members, carrying the f_2 annotation.
 */
package app.window.marker

@androidx.window.core.f_2
public interface WindowLayoutMarker
