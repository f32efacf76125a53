package app.device

import connector.BleConnector
import app.sms.TaggedValue
import io.reactivex.rxjava3.core.Observable

/**
 * Observes the connector's states as [TaggedValue]s.
 */
fun BleConnector.observeStates(): Observable<TaggedValue> {
    // Each state is cast by ResultIdentityMapper, so a non-TaggedValue item errors the stream.
    return this.states().map(ResultIdentityMapper)
}
