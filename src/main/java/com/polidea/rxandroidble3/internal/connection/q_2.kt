/*
 * RxJava Action whose work depends on the int tag a. Tag 0 casts b to a set of m_2 and calls b()
 * on each; any other tag casts b to a watch-face transfer listener and reports the transfer
 * finished.
 */
package com.polidea.rxandroidble3.internal.connection

import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener

class q_2(@JvmField val b: Any, @JvmField val a: Int) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        when (a) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val _resultKey = b as Set<m_2>
                for (state in _resultKey) {
                    state.b()
                }
            }
            else -> {
                // The order is fixed: progress 100, then completion, then a successful install.
                val listener = b as OnWatchFaceTransListener
                listener.onTransProgressChanged(100)
                listener.onTransCompleted()
                listener.onInstallStateChange(true)
            }
        }
    }

}
