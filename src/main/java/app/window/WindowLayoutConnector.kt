/*
 * Adds a window layout listener with an activity, a CallbackExecutor and an f_2 consumer. Removal
 * is keyed by a ValueConsumer<g_2> alone.
 */
package app.window

import android.app.Activity
import androidx.window.layout.f_2
import androidx.window.layout.g_2
import app.callback.ValueConsumer
import app.executor.CallbackExecutor

interface WindowLayoutConnector {
    fun addWindowLayoutListener(
        activity: Activity,
        executor: CallbackExecutor,
        consumer: f_2,
    )

    fun removeWindowLayoutListener(consumer: ValueConsumer<g_2>)
}
