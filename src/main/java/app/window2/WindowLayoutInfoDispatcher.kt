/*
 * Receives WindowLayoutInfo from the extension, converts it with toLayoutInfo for its activity,
 * caches the result and passes it to every listener. A listener added later first receives the
 * cached value.
 */
package app.window2

import android.app.Activity
import android.content.Context
import androidx.window.extensions.core.util.function.Consumer
import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.f_2
import androidx.window.layout.g_2
import app.window.ActivityResultListener
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WindowLayoutInfoDispatcher(
    activity: Activity,
) : ActivityResultListener<WindowLayoutInfo>, Consumer<WindowLayoutInfo> {

    private val context: Context = activity
    private val lock = ReentrantLock()
    private val listeners = LinkedHashSet<ActivityResultListener<g_2>>()
    /**
     * Null until the first accept, so listeners added before then get nothing on add.
     */
    private var lastLayoutInfo: g_2? = null // guarded by lock

    override fun accept(value: WindowLayoutInfo) {
        lock.withLock {
            val newLayoutInfo = toLayoutInfo(context, value)
            lastLayoutInfo = newLayoutInfo
            // Listeners run while the lock is held, so adds and removes wait until delivery ends.
            listeners.forEach { it.accept(newLayoutInfo) }
        }
    }

    fun addListener(listener: f_2) {
        lock.withLock {
            lastLayoutInfo?.let { listener.accept(it) }
            listeners.add(listener)
        }
    }

    fun isEmpty(): Boolean = listeners.isEmpty()

    fun removeListener(listener: ActivityResultListener<g_2>) {
        lock.withLock {
            listeners.remove(listener)
        }
    }
}
