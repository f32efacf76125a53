/*
 * Describes a watch dial by its source type and index. Equality and hashing ignore the index for
 * some types.
 */
package com.transsion.spi.devicemanager.device.watch

open class WatchDialEntity(
    var dialType: String,
    var dialIndex: Int,
    //表盘是否为圆形
    val isCirCle: Boolean? = null,
    /**
     * 表盘是否需要发送文件
     */
    var isNeedToSendFlow: Boolean = true
) {
    companion object {
        // 表盘来自bin
        const val DIAL_TYPE_BIN = "dial_type_bin"
        // 表盘来自文件夹
        const val DIAL_TYPE_CUSTOM = "dial_type_custom"
        // 表盘来自手表内部
        const val DIAL_TYPE_IN_WATCH = "dial_type_in_watch"
        // 表盘未知
        const val DIAL_TYPE_OTHER = "dial_type_other"
    }

    override fun equals(other: Any?): Boolean =
        if (other is WatchDialEntity) {
            // Only the type is compared here, so a CUSTOM dial with index 1 equals a CUSTOM dial
            // with index 4, and anything equals a BIN dial of the same type.
            if (dialType == DIAL_TYPE_CUSTOM || other.dialType == DIAL_TYPE_BIN) {
                dialType == other.dialType
            } else {
                dialType == other.dialType &&
                        dialIndex == other.dialIndex
            }
        } else {
            false
        }

    override fun hashCode(): Int {
        var result = dialType.hashCode()
        // The index is mixed in only for types whose equality uses it. CUSTOM and BIN entities
        // with any index therefore share a hash, as equal objects must, while IN_WATCH dials 2 and
        // 3 differ.
        if (dialType != DIAL_TYPE_CUSTOM && dialType != DIAL_TYPE_BIN) {
            result = 31 * result + dialIndex
        }
        return result
    }

    override fun toString(): String {
        return "${javaClass.simpleName}(dialType='$dialType', dialIndex=$dialIndex, isCirCle=$isCirCle, isNeedToSendFlow=$isNeedToSendFlow)"
    }
}
