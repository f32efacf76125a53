/*
 * Member-less marker annotation. With default CLASS retention, it is not visible through
 * reflection at runtime.
 */
package app.markers;

public @interface Marker {
}
