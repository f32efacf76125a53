/*
 * Narrows the generic Callback to callbacks that receive a Thread.
 */
package app.threads;

import callback.Callback;

public interface ThreadCallback
extends Callback<Thread> {
}
