/*
 * Shows the outcome of a connect operation by pairing the OperationResult with the text held in a
 * shared Ref.ObjectRef and writing both into a TextView on the UI thread.
 */
package com.obrevo.protocol.ui

import android.widget.TextView
import callback.OneArgCallback
import kotlin.jvm.internal.Ref
import model.OperationResult

class ConnectResultHandler(
    val activity: ObrevoMainActivity,
    val view: TextView,
    val funcString: Ref.ObjectRef<String>,
) : OneArgCallback {

    override fun invoke(p1: Any?) {
        onConnectResult(p1 as OperationResult)
    }

    fun onConnectResult(p1: OperationResult) {
        activity.runOnUiThread {
            // funcString.element is read when the posted block runs, not when the callback fires,
            // so later changes to it before then are shown.
            showConnectResult(view, funcString, p1)
        }
    }

    companion object {

        fun showConnectResult(
            textView: TextView,
            funcString: Ref.ObjectRef<String>,
            p1: OperationResult
        ) {
            textView.text = "${funcString.element}，是否成功${p1.result}"
        }
    }
}
