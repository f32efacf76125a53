/*
 * Maps numeric OTA result codes to named states. Codes 0 to 22 and 128 are read from device ack
 * frames. 997, 999 and the others mark local upgrade states that are published to progress
 * observers. fromValue turns a raw code into an entry.
 */
package com.pritezo.melritec.sdk.v2.ota

/**
 * value is the code that fromValue matches against. It is a var, so changing it at runtime changes
 * what fromValue returns for every caller.
 */
enum class FcACKTypeInfo(var value: Int) {
    OTA_ACK_OK(0),                         //OTA应答类型-成功
    OTA_ACK_CMD_INVAILD(1),                //OTA应答类型-命令无效
    OTA_ACK_OFFSET_ERROR(2),               //OTA应答类型-偏移错误
    OTA_ACK_CRC_ERROR(3),                  //OTA应答类型-CRC错误
    OTA_ACK_LENGTH_ERROR(4),               //OTA应答类型-长度错误
    OTA_ACK_TAG_ERROR(5),                  //OTA应答类型-标签错误
    OTA_ACK_PROJECT_ERROR(6),              //OTA应答类型-工程错误
    OTA_ACK_PROTOCOL_VERSION_ERROR(7),     //OTA应答类型-协议版本错误
    OTA_ACK_FILE_ITEM_ERROR(8),            //OTA应答类型-文件项错误
    OTA_ACK_FILE_TYPE_ERROR(9),            //OTA应答类型-文件类型错误
    OTA_ACK_PACK_TYPE_ERROR(10),            //OTA应答类型-包类型错误
    OTA_ACK_FILE_SIZE_ERROR(11),           //OTA应答类型-文件尺寸错误
    OTA_ACK_FILE_OFFSET_ERROR(12),          //OTA应答类型-文件偏移错误
    OTA_ACK_FILE_ADDR_ERROR(13),            //OTA应答类型-文件地址错误
    OTA_ACK_FILE_NAME_ERROR(14),            //OTA应答类型-文件名字错误
    OTA_ACK_FILE_ITEM_LEN_ERROR(15),         //OTA应答类型-文件项长度错误
    OTA_UNKNOWN(17),

    OTA_ACK_TIMEOUT_ERROR(20),             //OTA应答类型-超时
    OTA_ACK_LOW_BATTERY_ERROR(21),           //OTA应答类型-低电量
    OTA_ACK_PACKAGE_RESEND(22),              //OTA应答类型-包重发
    OTA_ACK_OTHER_ERROR(128),              //OTA应答类型-其它错误
    OTA_UPGRADE_CANCEL(997),               //OTA升级-取消
    OTA_UPGRADE_ING(998),                  //OTA升级-进行中
    OTA_UPGRADE_SUCCESS(999),              //OTA升级-成功

    OTA_UPGRADE_NONE(-1),                  //OTA升级-未升级
    ;

    companion object {
        /**
         * Scans the entries in order and returns the first one whose value equals the input. An
         * unmatched code such as 16 falls back to OTA_ACK_OTHER_ERROR, while 17 maps to
         * OTA_UNKNOWN.
         */
        fun fromValue(value: Int): FcACKTypeInfo {
            return values().firstOrNull { it.value == value } ?: OTA_ACK_OTHER_ERROR
        }
    }

}
