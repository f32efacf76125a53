// Stands in for the MelriTec SDK's handler of the watch's media and music events (vendor SDK, not served): which
// event types it takes and what it asks of the media and music features are in no file, so it takes the link's
// events and acts on none.
package zalravia

import app.sms.TaggedValue
import io.reactivex.rxjava3.functions.Consumer

internal class FeatureSetStateHandler(private val owner: FeatureSet) : Consumer<TaggedValue> {

    override fun accept(t: TaggedValue) = Unit
}
