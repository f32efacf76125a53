/*
 * Shares one WindowLayoutInfoDispatcher per activity among all callbacks added for it, and keeps
 * that dispatcher registered with the WindowLayoutComponent only while it has callbacks. Adding
 * looks up or creates the dispatcher. Removing finds the callback's context through a reverse map,
 * drops the callback and unregisters a dispatcher left empty. Both maps change together under one
 * lock.
 */
package app.window2

import android.app.Activity
import android.content.Context
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.layout.f_2
import androidx.window.layout.g_2
import app.concurrent.CallbackExecutor
import app.window.ActivityResultListener
import app.window.WindowLayoutConnector
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ExtensionWindowLayoutBackend(
    private val windowLayoutComponent: WindowLayoutComponent,
) : WindowLayoutConnector {
    /**
     * Guards listenersByContext and contextByListener so each add or remove updates both maps as
     * one step.
     */
    private val lock = ReentrantLock()

    /**
     * Maps a [Context] to a [WindowLayoutInfoDispatcher]. Instances of
     * [WindowLayoutInfoDispatcher] are added to the [WindowLayoutComponent] as consumers and emit
     * [WindowLayoutInfo] on [Context] changes.
     */
    private val listenersByContext = LinkedHashMap<Context, WindowLayoutInfoDispatcher>()

    /** Maps an [ActivityResultListener] to a [Context] for removal. */
    private val contextByListener = LinkedHashMap<ActivityResultListener<g_2>, Context>()

    override fun addWindowLayoutListener(
        context: Activity,
        executor: CallbackExecutor,
        callback: f_2,
    ) {
        lock.withLock {
            val dispatcher = listenersByContext[context]
            // A later callback for the same activity joins the existing dispatcher and gets its
            // cached layout, without registering again; adding the same callback twice leaves one
            // entry.
            if (dispatcher != null) {
                dispatcher.addListener(callback)
                contextByListener[callback] = context
            } else {
                val newDispatcher = WindowLayoutInfoDispatcher(context)
                listenersByContext[context] = newDispatcher
                contextByListener[callback] = context
                newDispatcher.addListener(callback)
                windowLayoutComponent.addWindowLayoutInfoListener(context, newDispatcher)
            }
        }
    }

    override fun removeWindowLayoutListener(callback: ActivityResultListener<g_2>) {
        lock.withLock {
            val context = contextByListener[callback]
            if (context != null) {
                val dispatcher = listenersByContext[context]
                if (dispatcher != null) {
                    dispatcher.removeListener(callback)
                    contextByListener.remove(callback)
                    // With two callbacks on one activity, removing the first keeps the
                    // registration; removing the second unregisters the dispatcher.
                    if (dispatcher.isEmpty()) {
                        listenersByContext.remove(context)
                        windowLayoutComponent.removeWindowLayoutInfoListener(dispatcher)
                    }
                }
            }
        }
    }
}
