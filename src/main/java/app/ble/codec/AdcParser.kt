/*
 * Decodes ADC sample values from raw BLE payload bytes. parseAdcSamples chooses a decoding by
 * type: type 1 and any unlisted type go to parseFiveChannelAdc. Types 2 to 6 read a variable
 * number of 3-byte samples, turn a per-type marker value into Int.MAX_VALUE and sign-extend every
 * other value to a width that depends on the type. Both paths skip the first entry and build each
 * sample by joining three consecutive hex strings and parsing the result in base 16.
 */
package app.ble.codec

import util.BodyByteUtils
import com.evmero.protocol.util.VpBleByteUtil

object AdcParser {
    /**
     * The sample count is (data.size - 5) / 3 in integer division, so 17 bytes give 4 samples read
     * from offsets 1 to 12. Inputs of 0 to 2 bytes make the count negative and IntArray throws,
     * while 3 to 7 bytes give an empty array.
     */
    fun parseAdcSamples(type: Int, data: ByteArray): IntArray {
        val result: IntArray
        var adc: String
        var adc2: String
        when (type) {
            1 -> return parseFiveChannelAdc(data)
            2 -> {
                result = IntArray((data.size - 5) / 3)
                val strs = BodyByteUtils.toHexStrings(data)
                for (i in result.indices) {
                    val index = (i * 3) + 1
                    adc = strs[index] + strs[index + 1] + strs[index + 2]
                    val adcValue = adc.toInt(16)
                    if (adcValue == 0x020202) {
                        result[i] = Int.MAX_VALUE
                    } else {
                        // This is 18-bit two's complement with bit 17 as the sign. When that bit
                        // is set, OR with -0x40000 fills bits 18 to 31, so 0x3FFFF becomes -1. A
                        // positive value has any bits above 17 masked off, so 0x01FFFF stays
                        // 131071.
                        result[i] = if (adcValue shr 17 and 1 == 0) adcValue and 0x3FFFF else adcValue or -0x40000
                    }
                }
                return result
            }

            3 -> {
                result = IntArray((data.size - 5) / 3)
                val strs = BodyByteUtils.toHexStrings(data)
                for (i in result.indices) {
                    val index = (i * 3) + 1
                    adc2 = strs[index] + strs[index + 1] + strs[index + 2]
                    val adcValue = adc2.toInt(16)
                    // Type 3 maps 0x808080 to Int.MAX_VALUE. Type 4 below decodes the same 24-bit
                    // way but uses 0xFFFFFF as its marker.
                    if (adcValue == 0x808080) {
                        result[i] = Int.MAX_VALUE
                    } else {
                        // This is 24-bit two's complement with bit 23 as the sign, so 0xFFFFFE
                        // becomes -2 and 0x7FFFFF stays 8388607.
                        result[i] = if (adcValue shr 23 and 1 == 0) adcValue and 0x7FFFFF else adcValue or -0x800000
                    }
                }
                return result
            }

            4 -> {
                result = IntArray((data.size - 5) / 3)
                val strs = BodyByteUtils.toHexStrings(data)
                for (i in result.indices) {
                    val index = (i * 3) + 1
                    adc2 = strs[index] + strs[index + 1] + strs[index + 2]
                    val adcValue = adc2.toInt(16)
                    // Here the all-ones pattern, which type 3 would decode to -1, becomes
                    // Int.MAX_VALUE.
                    if (adcValue == 0xFFFFFF) {
                        result[i] = Int.MAX_VALUE
                    } else {
                        result[i] = if (adcValue shr 23 and 1 == 0) adcValue and 0x7FFFFF else adcValue or -0x800000
                    }
                }
                return result
            }

            5, 6 -> {
                result = IntArray((data.size - 5) / 3)
                val strs = BodyByteUtils.toHexStrings(data)
                for (i in result.indices) {
                    val index = (i * 3) + 1
                    adc2 = strs[index] + strs[index + 1] + strs[index + 2]
                    val adcValue = adc2.toInt(16)
                    if (adcValue == 0x808080) {
                        result[i] = Int.MAX_VALUE
                    } else {
                        // Only the low 16 bits count: bit 15 is the sign and the upper byte is
                        // dropped. So 0x12FFFF becomes -1 and 0x017FFF becomes 32767.
                        result[i] = if (adcValue shr 15 and 1 == 0) adcValue and 0x7FFF else adcValue or -0x8000
                    }
                }
                return result
            }

            else -> {
                return parseFiveChannelAdc(data)
            }
        }
    }

    /**
     * This always returns five samples built from hex entries 1 to 15. Bits 21 to 23 of each
     * 24-bit value choose the result. A value of 0 keeps the low 21 bits, and 7 keeps all 24 bits
     * with bits 24 to 31 set, so 0xE00001 becomes -2097151. Values 1 or 6 yield 0x200000, and 2 to
     * 5 yield 0.
     */
    fun parseFiveChannelAdc(bs: ByteArray): IntArray {
        val result = IntArray(5)
        val adcStrs = VpBleByteUtil.byte2HexToStrArr(bs)
        for (i in 0..<5) {
            val index = (i * 3) + 1
            val adc = adcStrs[index] + adcStrs[index + 1] + adcStrs[index + 2]
            val adcValue = adc.toInt(16)
            result[i] = when (adcValue shr 21 and 7) {
                1, 6 -> {
                    0x200000
                }

                7 -> {
                    adcValue or -0x1000000
                }

                0 -> {
                    adcValue and 0x1FFFFF
                }

                else -> {
                    0
                }
            }
        }
        return result
    }
}
