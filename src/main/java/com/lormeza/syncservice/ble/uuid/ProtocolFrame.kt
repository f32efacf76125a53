/*
 * Models a protocol frame as one fixed Header2 instance plus an optional payload; callers fill the
 * header fields, and toString renders them for logging.
 */
package com.lormeza.syncservice.ble.uuid

class ProtocolFrame {

    val header = Header2()
    /**
     * Alias for header: both return the same object, so a write through either one is seen through
     * the other.
     */
    val commandHeader: Header2 get() = header

    var payload: ByteArray? = null

    class Header2 {
        /**
         * Until callers set them, prefix, direction, category, command and dataLength hold -1.
         */
        var prefix = -1
        var direction = -1 // 传输方向
        var priority = 3 // 优先级
        var category = -1 // 命令类别
        var command = -1 // 命令代码
        var dataLength = -1 // 长度(payload)
        var version = 0 // 版本号
        var errorCode = 0 // 错误码
        var payload: ByteArray? = null
        var isAssemble = false
        /**
         * Has no storage of its own: setting composeLength to 20 sets dataLength to 20.
         */
        var composeLength: Int
            get() = dataLength
            set(value) { dataLength = value }

        override fun toString(): String {
            // Only direction 1 counts as request; -1 or any other value prints as response, and
            // only the response form includes version.
            val direction = if (this.direction == 1) "request" else "response"
            return if (this.direction == 1)
                "prefix:$prefix direction:${this.direction}($direction)  prioriy:$priority category:$category command:$command dataLength:$dataLength payload:${payload?.contentToString()}  errorCode:$errorCode(${ProtocolError.lookup.fromCode(errorCode).message}) isAssemble:$isAssemble)"
            else
                "prefix:$prefix direction:${this.direction}($direction)  prioriy:$priority category:$category command:$command dataLength:$dataLength version:$version payload:${payload?.contentToString()}  errorCode:$errorCode(${ProtocolError.lookup.fromCode(errorCode).message}) isAssemble:$isAssemble)"
        }
    }
}
