/*
 * Listener notified of an error; the exception passed in may be null.
 */
package transport.event;

import annotation.Nullable;

public interface ExceptionListener {
    void onError(@Nullable Exception exception);
}
