/*
 * Closes the owner's connector when run as an RxJava Action.
 */
package app.sdk

import io.reactivex.rxjava3.functions.Action

/** Closes the owner's connection. */
class CloseRunnable(val owner: FcWatchAdapter) : Action {
    override fun run() {
        owner.connector.close()
    }
}
