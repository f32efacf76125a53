/*
 * Bundles a function code, two confirm-packet flags and the payload bytes to send.
 */
package app.device.protocol

internal data class SendDataModel(
    val funcCode: Byte,
    // 包是否是数据应答包
    val isResponseConfirmPacket: Boolean,
    // 包是否需要数据应答包
    val isNeedResponseConfirm: Boolean,
    val sendArray: ByteArray
)
