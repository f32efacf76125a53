// Stands in for the MelriTec SDK's event filter of the media feature's state stream (in no file;
// the connector's telephony feature follows that stream): it keeps the link's event 23, the one the
// feature's own ProfileEventAction posts and the packet parser gives for the watch's category 0x07
// (the category of the feature's setActive), key 0x05.
package app.device

import app.sms.TaggedValue
import io.reactivex.rxjava3.functions.Predicate

object StateMapper : Predicate<TaggedValue> {
    override fun test(event: TaggedValue): Boolean = event.type == 23
}
