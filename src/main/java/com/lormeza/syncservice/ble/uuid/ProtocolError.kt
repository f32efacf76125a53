/*
 * Maps numeric protocol status codes to named entries with short text, and turns an incoming code
 * back into an entry.
 */
package com.lormeza.syncservice.ble.uuid

enum class ProtocolError(val code: Int, val message: String) {

    AEM_PROTOCOL_OK(0, "OK"),
    AEM_PROTOCOL_ERR_PARAM_NULL(1, "param null"),
    AEM_PROTOCOL_ERR_INVALID_LENGTH(2, "invalid length"),
    AEM_PROTOCOL_ERR_INVALID_PARAM(3, "invalid param"),
    AEM_PROTOCOL_ERR_INVALID_STATE(4, "invalid state"),
    AEM_PROTOCOL_ERR_NUM_OVER(5, "invalid over"),
    AEM_PROTOCOL_ERR_PROC_BUSY(6, "proc busy"),
    AEM_PROTOCOL_ERR_CMD_NOT_FIND(7, "cmd not find"),
    AEM_PROTOCOL_ERR_KEY_NOT_FIND(8, "key not find"),
    AEM_PROTOCOL_ERR_DATA_LEN(9, "date len error"),
    AEM_PROTOCOL_ERR_MALLOC_FAIL(10, "malloc fail"),
    AEM_PROTOCOL_ERR_TYPE_NOT_FIND(11, "type not find"),
    AEM_PROTOCOL_ERR_INVALID_VERSION(12,"invalid version"),
    AEM_PROTOCOL_ERR_INTERNAL(13, "internal err"),
    AEM_PROTOCOL_ERR_UNKNOW(-1, "unknow");

    object ErrorCodeLookup {

        /**
         * Scans entries in declaration order and returns the first with a matching code, so
         * fromCode(7) gives AEM_PROTOCOL_ERR_CMD_NOT_FIND; any unmatched value, such as 99, falls
         * back to AEM_PROTOCOL_ERR_UNKNOW.
         */
        fun fromCode(code: Int): ProtocolError {
            for (error in ProtocolError.values()) {
                if (code == error.code) {
                    return error
                }
            }
            return AEM_PROTOCOL_ERR_UNKNOW
        }
    }

    companion object {
        /**
         * Exposes the same singleton object, so ProtocolError.lookup.fromCode(code) and
         * ErrorCodeLookup.fromCode(code) behave identically.
         */
        val lookup = ErrorCodeLookup
    }
}
