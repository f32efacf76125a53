/*
 * Wraps a fixed-length byte array. BytesModel keeps the given array only when its size equals
 * length and otherwise stores null. It substitutes zeros when bytes or hex text are needed.
 * Equality and hash depend on the runtime class and the content.
 */
package model2

import bits.BitUtils
import com.pritezo.melritec.sdk.v2.model.config.FcDeviceInfo
import hex.HexUtils

abstract class BytesModel(
    val length: Int,
    bytes: ByteArray?,
) {

    val bytes: ByteArray?

    init {
        // Example: length 4 with a 3-byte array stores null; an array of the right size is kept
        // without copying.
        this.bytes = if (bytes != null && bytes.size == length) bytes else null
    }

    fun copyBytes(): ByteArray? {
        return bytes?.let {
            if (it.isNotEmpty()) it.copyOf() else null
        }
    }

    /**
     * With no bytes this returns a zero-filled array of length; deviceInfo is ignored here.
     */
    open fun getBytesFor(deviceInfo: FcDeviceInfo): ByteArray {
        return bytes ?: ByteArray(length)
    }

    fun toHexString(startIndex: Int, length: Int): String {
        return if (bytes != null) {
            // Only a partial range is copied out; the whole array is hex-encoded directly.
            val hexBytes = if (startIndex != 0 || length != bytes.size) {
                ByteArray(length).also { System.arraycopy(bytes, startIndex, it, 0, length) }
            } else {
                bytes
            }
            HexUtils.internalBytes2HexStr(hexBytes)
        } else {
            val hexBytes = ByteArray(length)
            HexUtils.internalBytes2HexStr(hexBytes)
        }
    }

    fun isBitSet(index: Int): Boolean {
        return bytes?.let { BitUtils.isBitSet(length - 1, index, it) } ?: false
    }

    /**
     * This class is nested, not a subclass, and its bytes is never null: it is zero-filled when
     * the input is missing or the wrong size.
     */
    abstract class MutableBytesModel(
        val length: Int,
        bytes: ByteArray?,
    ) {

        val bytes = if (bytes == null || bytes.size != length) {
            ByteArray(length)
        } else {
            bytes
        }

        fun setBit(index: Int, value: Boolean) {
            BitUtils.setBit(bytes, length - 1, index, value)
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BytesModel

        if (bytes != null) {
            if (other.bytes == null) return false
            if (!bytes.contentEquals(other.bytes)) return false
        } else if (other.bytes != null) return false

        return true
    }

    final override fun hashCode(): Int {
        return bytes?.contentHashCode() ?: 0
    }

    final override fun toString(): String {
        return toHexString(0, length)
    }

}
