package timechange

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.CopyOnWriteArraySet

/** The time broadcast receiver that App registers, handing each action on to the listeners. */
object TimeChangeRegistry {
    private val listeners = CopyOnWriteArraySet<TimeChangeListener>()

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            listeners.forEach { it.onStateChanged(action) }
        }
    }

    fun register(listener: TimeChangeListener) {
        listeners.add(listener)
    }

    fun unregister(listener: TimeChangeListener?) {
        listeners.remove(listener)
    }
}
