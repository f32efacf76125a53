/*
 * Connector that reports no layout: adding a listener calls it once, right away on the calling
 * thread, with a g_2 built from an empty list; removal does nothing.
 */
package app.window2

import android.app.Activity
import androidx.window.layout.f_2
import androidx.window.layout.g_2
import app.concurrent.CallbackExecutor
import app.window.ActivityResultListener
import app.window.WindowLayoutConnector

class EmptyWindowLayoutBackend : WindowLayoutConnector {
    override fun addWindowLayoutListener(
        context: Activity,
        executor: CallbackExecutor,
        callback: f_2
    ) {
        callback.accept(g_2(emptyList()))
    }

    override fun removeWindowLayoutListener(callback: ActivityResultListener<g_2>) {
    }
}
