/*
 * Wraps a device-info byte array and answers feature queries from its bits. Config bits below 256
 * and 256..511 are read from fixed bit regions. Higher bits are read from a trailing block whose
 * byte count is stored at byte 38. A few bit numbers read inverted.
 */
package com.pritezo.melritec.sdk.v2.model.config

import bits.BitUtils

import model2.BytesModel

/**
 * The size passed to BytesModel is the array length when it has at least 38 bytes, and 38
 * otherwise.
 */
class FcDeviceInfo(bytes: ByteArray?) : BytesModel((bytes?.takeIf { it.size >= 38 }?.size
    ?: 38), bytes) {

    @Retention(AnnotationRetention.BINARY)
    annotation class ConfigBit

    fun hasFeature(@ConfigBit configBit: Int) = run {
        val bytes = this.bytes
        val supported = when {
            configBit < 256 -> {
                val index = configBit - 0
                if (bytes != null && index <= 31) {
                    // Bits 0..31 are read from the region starting at byte 9. A null array or a
                    // larger index reads as false.
                    BitUtils.isBitSet(9, index, bytes)
                } else {
                    false
                }
            }
            configBit < 512 -> {
                val index = configBit - 256
                if (bytes != null && index <= 47) {
                    // Example: configBit 300 gives index 44, read from the region starting at byte
                    // 37.
                    BitUtils.isBitSet(9 + 28, index, bytes)
                } else {
                    false
                }
            }
            else -> {
                val index = configBit - 512
                if (bytes != null && bytes.size >= 40) {
                    val max = bytes[38]
                    if (index / 8 < max) {
                        val dst = bytes.size
                        // Example: configBit 520 gives index 8, which is byte 40, bit 0. This is
                        // true only if byte 38 holds at least 2 and that bit is set.
                        val targetIndex = index / 8 + 39
                        if (targetIndex < dst) {
                            ((1 shl (index % 8)) and bytes[targetIndex].toInt()) > 0
                        } else false
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
        // For these bits a set bit means the opposite
        when (configBit) {
            // The inversion also applies when the bit could not be read, so these bits report true
            // for a null array.
            18, 256, 294 -> !supported
            else -> supported
        }
    }

    enum class IcType {
        IC_UNKNOWN, IC_8762C, IC_6621
    }
}
