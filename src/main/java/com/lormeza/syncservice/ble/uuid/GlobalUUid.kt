package com.lormeza.syncservice.ble.uuid

import java.util.UUID

/**
 * The watch's GATT services and characteristics under the names the link layer reads them by
 * (the values stand in BleUuids): the sync service (commands and files), the DFU service, the
 * status service and the assist (AI) service.
 */
object GlobalUUid {
    @JvmField val SYNC_SERVICE: UUID = BleUuids.SERVICE_7AD0
    @JvmField val READ_CHARACT: UUID = BleUuids.CHAR_7AD4
    @JvmField val WRITE_CHARACT: UUID = BleUuids.CHAR_7AD3
    @JvmField val FILE_READ_CHARACT: UUID = BleUuids.CHAR_7AD6
    @JvmField val FILE_WRITE_CHARACT: UUID = BleUuids.CHAR_7AD5
    @JvmField val DFU_BASE_SERVICE: UUID = BleUuids.CHAR_E49A25F8
    @JvmField val DFU_READ_CHARACT: UUID = BleUuids.CHAR_E49A28E1
    @JvmField val DFU_WRITE_CHARACT: UUID = BleUuids.CHAR_E49A25E0
    @JvmField val BLE_SUPER_STATUS_SERVICE: UUID = BleUuids.SERVICE_FFD0
    @JvmField val BLE_SUPER_STATUS_UUID: UUID = BleUuids.CHAR_FFD2
    @JvmField val AI_SERVICE: UUID = BleUuids.SERVICE_1120A0
    @JvmField val ASSIST_RECEIVE_CHARACT: UUID = BleUuids.CHAR_1120A1
    @JvmField val ASSIST_WRITE_CHARACT: UUID = BleUuids.CHAR_1120A2
    @JvmField val ASSIST_NOTIFY_CHARACT: UUID = BleUuids.CHAR_1120A3
    @JvmField val CLIENT_CONFIG_DESCRIPTOR: UUID = BleUuids.CLIENT_CONFIG_DESCRIPTOR
}
