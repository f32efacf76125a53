/*
 * Member-less interface carrying the InterfaceMarker annotation, so implementers owe nothing.
 */
package app.binding;

import app.markers.InterfaceMarker;

@InterfaceMarker
public interface EventBinder {
}
