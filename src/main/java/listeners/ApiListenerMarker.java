/*
 * Adds no members; it only gives ApiListener a named subtype.
 */
package listeners;

import listenerbase.ApiListener;

public interface ApiListenerMarker extends ApiListener {
}
