package bluetooth.classic

/** What is known of one classic profile's link to the watch; empty when nothing is. */
class DeviceState {
    var info: String = ""
}
