/*
 * Receives a hardware version string from a one-argument callback and writes it into the given
 * TextView on the UI thread.
 */
package com.obrevo.protocol.ui

import android.widget.TextView
import callback.OneArgCallback

class HardwareVersionHandler(
    val activity: ObrevoMainActivity,
    val view: TextView,
) : OneArgCallback {

    override fun invoke(p1: Any?) {
        // The cast throws if the argument is null or not a String.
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
            // The label comes first, then the version text.
            textView.text = "对端回复的hardware version是${p1}"
        }
    }
}
