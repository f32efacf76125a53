/*
 * Callback with a single no-argument notification that some work finished.
 */
package app.dalnolix.callback

interface CompletionCallback {

    fun onComplete()
}
