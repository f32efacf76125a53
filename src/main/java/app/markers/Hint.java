/*
 * Member-less marker annotation. It has default CLASS retention, so reflection cannot see it at
 * runtime.
 */
package app.markers;

public @interface Hint {
}
