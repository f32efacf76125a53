package smartconnect

import java.util.UUID

/**
 * The harness GATT server's service and characteristics. The watch side's UUIDs are not known:
 * the service and its two characteristics are chosen here; the configuration descriptor is the
 * standard client characteristic configuration (0x2902).
 */
object TransGattConstants {
    val GATT_UUID_SERVICE: UUID = UUID.fromString("0000fd00-0000-1000-8000-00805f9b34fb")
    val GATT_UUID_CHARACTERISTIC_ACTIVE: UUID = UUID.fromString("0000fd01-0000-1000-8000-00805f9b34fb")
    val GATT_UUID_CHARACTERISTIC_PASSIVE: UUID = UUID.fromString("0000fd02-0000-1000-8000-00805f9b34fb")
    val GATT_UUID_CHARACTERISTIC_CONFIGURATION: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
}
