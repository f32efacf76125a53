// Stands in for the MelriTec SDK's handler of the watch's call events (vendor SDK, not served): which events of the
// measure feature's stream it takes and what it asks of the call-state listeners are in no file, so it takes the
// events and acts on none.
package app.telephony

import app.sms.TaggedValue
import io.reactivex.rxjava3.functions.Consumer

class ConnectionStateCallback<T : SubscriptionListener>(private val manager: SubscriptionListenerManager<T>) :
    Consumer<TaggedValue> {

    override fun accept(t: TaggedValue) = Unit
}
