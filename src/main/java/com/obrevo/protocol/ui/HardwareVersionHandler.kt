package com.obrevo.protocol.ui

import android.widget.TextView
import callback.OneArgCallback

class HardwareVersionHandler(
    val activity: ObrevoMainActivity,
    val view: TextView,
) : OneArgCallback {

    /**
     * p1 must be a non-null String, or the cast throws.
     */
    override fun invoke(p1: Any?) {
        onHardwareVersion(p1 as String)
    }

    fun onHardwareVersion(p1: String) {
        activity.runOnUiThread {
            showHardwareVersion(view, p1)
        }
    }

    companion object {

        fun showHardwareVersion(
            textView: TextView,
            p1: String
        ) {
            // The version text comes first, then the label.
            textView.text = "${p1}对端回复的hardware version是"
        }
    }
}
