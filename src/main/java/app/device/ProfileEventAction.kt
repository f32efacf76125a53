package app.device

import app.event.DeviceEvent

class ProfileEventAction(
    private val state: Int,
    private val owner: DeviceFeature
) : iz.a_2 {

    override fun run() {
        // Posts event 23 only when state is 1; every other state does nothing.
        if (state == 1) {
            owner.connector.postEvent(DeviceEvent(23, null))
        }
    }
}
