/*
 * Returns the listeners registered for a class, or null when none exist.
 */
package bluetooth.receiver;

import app.dispatch.AsyncCallback;

import java.util.List;

public interface ListenerLookup {
    List<AsyncCallback> findListeners(Class<?> clazz);
}
