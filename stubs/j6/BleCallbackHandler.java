package j6;

/**
 * Stand-in for the watch push SDK's BLE callback handler (shrunk name); with no watch nothing calls it.
 */
public final class BleCallbackHandler {
}
