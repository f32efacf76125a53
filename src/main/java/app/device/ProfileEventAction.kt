/*
 * When run, posts DeviceEvent(23, null) through the owner's connector, but only if state equals 1.
 */
package app.device

import app.sms.TaggedValue as DeviceEvent

class ProfileEventAction(
    private val state: Int,
    private val owner: DeviceFeature
) : io.reactivex.rxjava3.functions.Action {

    override fun run() {
        if (state == 1) {
            owner.connector.postEvent(DeviceEvent(23, null))
        }
    }
}
