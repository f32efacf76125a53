/*
 * Builds outgoing BLE command packets as byte lists: the command byte, then a payload length byte,
 * then the payload. Each builder fixes its own length value: 1 for a single value, 2 for a range,
 * a 16-bit value or one signed value, 4 for a signed pair and 5 for a time. A string packet uses
 * its encoded byte count. Payload bytes come from VpBleByteUtil.loUint16 and, for the 16-bit
 * builder, hiUint16.
 */
package app.ble.codec

import com.evmero.protocol.model.datas.TimeData
import com.evmero.protocol.util.VpBleByteUtil
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import kotlin.math.absoluteValue

object CommandBuilder {
    /**
     * The length slot gets loUint16 of the UTF-8 byte count, not the character count, so a
     * multi-byte character counts more than once. Null or empty text gives an empty list.
     */
    fun buildStringPacket(command: Byte, s: String?): List<Byte> {
        if (s != null && s.isNotEmpty()) {
            try {
                val charset = Charset.forName("UTF-8")
                val bytes = s.toByteArray(charset)
                val count = bytes.size
                val packet = ByteArray(count + 2)
                packet[0] = command
                packet[1] = VpBleByteUtil.loUint16(count.toShort())
                for (i in 0..<count) {
                    packet[i + 2] = bytes[i]
                }
                return packet.toList()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return emptyList()
    }

    /**
     * value must not be null; the !! throws a NullPointerException before any packet is returned.
     */
    fun buildIntPacket(value: Int?, command: Byte): List<Byte> {
        val packet = ByteArray(3)
        packet[0] = command
        packet[1] = 1
        packet[2] = VpBleByteUtil.loUint16(value!!.toShort())
        return packet.toList()
    }

    /**
     * Each value becomes a flag byte followed by loUint16 of its absolute value. The flag is 1
     * only above zero, so zero and negatives both give 0. For -3 and 5 the flags are 0 and 1 and
     * the magnitudes 3 and 5. Both arguments must be non-null.
     */
    fun buildSignedPairPacket(first: Int?, second: Int?, command: Byte): List<Byte> {
        val packet = ByteArray(6)
        packet[0] = command
        packet[1] = 4
        packet[2] = (if (first!! > 0) 1 else 0).toByte()
        packet[3] = VpBleByteUtil.loUint16(first.absoluteValue.toShort())
        packet[4] = (if (second!! > 0) 1 else 0).toByte()
        packet[5] = VpBleByteUtil.loUint16(second.absoluteValue.toShort())
        return packet.toList()
    }

    /**
     * The year is sent as an offset from 2000, and month, day, hour and minute are sent as they
     * are. A null TimeData gives an empty list.
     */
    fun buildTimePacket(command: Byte, data: TimeData?): List<Byte> {
        if (data == null) {
            return emptyList()
        }
        val packet = byteArrayOf(
            command,
            5,
            VpBleByteUtil.loUint16((data.year - 2000).toShort()),
            VpBleByteUtil.loUint16(data.month.toShort()),
            VpBleByteUtil.loUint16(data.day.toShort()),
            VpBleByteUtil.loUint16(data.hour.toShort()),
            VpBleByteUtil.loUint16(data.minute.toShort())
        )
        return packet.toList()
    }

    /**
     * Text such as "8-22" is split on '-' and its first two parts go through getInterValue. Extra
     * parts are ignored, fewer than two parts give an empty list, and a null string throws at the
     * !!.
     */
    fun buildRangePacket(command: Byte, s: String?): List<Byte> {
        val parts = s?.split("-")
        if (parts!!.size < 2) {
            return emptyList()
        }
        val start = VpBleByteUtil.getInterValue(parts[0])
        val end = VpBleByteUtil.getInterValue(parts[1])
        val packet = byteArrayOf(
            command,
            2,
            VpBleByteUtil.loUint16(start.toShort()),
            VpBleByteUtil.loUint16(end.toShort())
        )
        return packet.toList()
    }

    /**
     * A null value leaves bytes 2 and 3 at zero instead of failing, so the packet still declares
     * length 2.
     */
    fun buildUint16Packet(value: Int?, command: Byte): List<Byte> {
        val packet = ByteArray(4)
        packet[0] = command
        packet[1] = 2
        if (value != null) {
            packet[2] = VpBleByteUtil.loUint16(value.toShort())
        }
        if (value != null) {
            packet[3] = VpBleByteUtil.hiUint16(value.toShort())
        }
        return packet.toList()
    }

    /**
     * This uses the same flag rule as buildSignedPairPacket, but for one value. A null value
     * throws at the !!.
     */
    fun buildSignedValuePacket(value: Int?, command: Byte): List<Byte> {
        val packet = ByteArray(4)
        packet[0] = command
        packet[1] = 2
        packet[2] = (if (value!! > 0) 1 else 0).toByte()
        packet[3] = VpBleByteUtil.loUint16(value.absoluteValue.toShort())
        return packet.toList()
    }
}
