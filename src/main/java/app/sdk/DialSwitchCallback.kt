/*
 * Forwards each item to the dial switch listener as a WatchDialBean; an item of any other type
 * fails the cast.
 */
package app.sdk

import com.transsion.wearablelinksdk.bean.WatchDialBean
import com.transsion.wearablelinksdk.listener.OnWatchDialSwitchListener
import io.reactivex.rxjava3.functions.Consumer

class DialSwitchCallback(@JvmField val listener: OnWatchDialSwitchListener) : Consumer<Any> {
    override fun accept(obj: Any) {
        this.listener.onWatchDialSwitch(obj as WatchDialBean)
    }
}
