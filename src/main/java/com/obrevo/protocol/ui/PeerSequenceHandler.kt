package com.obrevo.protocol.ui

import android.widget.TextView
import callback.OneArgCallback

/**
 * 对端回复的序列号的处理
 */
class PeerSequenceHandler(
    val activity: ObrevoMainActivity,
    val view: TextView,
) : OneArgCallback {

    /**
     * p1 must be a String. It is shown as received, after the label text.
     */
    override fun invoke(p1: Any?) {
        onPeerSequence(p1 as String)
    }

    fun onPeerSequence(p1: String) {
        activity.runOnUiThread {
            showPeerSequence(view, p1)
        }
    }

    companion object {

        fun showPeerSequence(
            textView: TextView,
            p1: String
        ) {
            textView.text = "对端回复的序列号是${p1}"
        }
    }
}
