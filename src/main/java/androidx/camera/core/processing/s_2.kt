/*
 * Consumer that forwards to delegate, which must be set before the first accept.
 */
package androidx.camera.core.processing

import util.Consumer

class s_2<T> : Consumer<T> {
    @JvmField
    var delegate: Consumer<T>? = null

    override fun accept(t: T) {
        (delegate ?: throw NullPointerException("Listener is not set.")).accept(t)
    }
}
