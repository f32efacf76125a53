// Stands in for the MelriTec SDK's OTA command codes (the SDK's second OTA engine; vendor SDK, not served). The
// first commit names them (and OtaCommands.java, under the shrunk name c_2, the start command) but no file holds
// their values: the watch's real codes are not known, so they follow declaration order here, as the watch stand-in
// (RxBleConnection) answers them. A reply's code is read from its first byte, so every code fits in one.
package com.pritezo.melritec.sdk.v2.ota

enum class OtaCommand(val value: Int) {
    OTA_CMD_START(1),
    OTA_CMD_START_ACK(2),
    OTA_CMD_HEAD_SYNC(3),
    OTA_CMD_HEAD_SYNC_ACK(4),
    OTA_CMD_DATA_SYNC(5),
    OTA_CMD_DATA_SYNC_ACK(6),
    OTA_CMD_END(7),
    OTA_CMD_END_ACK(8),
    OTA_CMD_ABORT_ACK(9),
    OTA_CMD_OTHER_ERROR_ACK(10),
}
