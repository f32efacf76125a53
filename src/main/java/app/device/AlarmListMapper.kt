/*
 * Turns an alarm-list response packet into an ArrayList of FcAlarm, one alarm per length-prefixed
 * entry in the payload. The first five bytes of each entry are unpacked bit by bit into date,
 * time, id, repeat and enabled fields. Any remaining bytes become the label. One malformed entry
 * throws FcFormatException, so no list is returned at all.
 */
package app.device

import packet.CommandRequest
import com.pritezo.melritec.sdk.exception.FcFormatException
import com.pritezo.melritec.sdk.v2.model.settings.FcAlarm
import io.reactivex.rxjava3.functions.Function

object AlarmListMapper : Function<Any, Any> {
    override fun apply(any: Any): Any {
        var packet = any as CommandRequest
        var responseList = ArrayList<FcAlarm>(5)
        val sourcePayload = packet.payload

        // A missing or empty payload is not an error here; it yields an empty list.
        if (sourcePayload.isNullOrEmpty()) {
            return responseList
        }
        // Each entry is a length byte followed by at least 5 bytes of packed alarm fields and an optional label
        var index = 0
        while (index < sourcePayload.size) {
            val itemLength = sourcePayload[index++].toInt()
            // The length byte is signed, so values from 0x80 up read as negative and fail the
            // minimum check. An entry that would run past the end of the payload also throws.
            if (itemLength < 5 || index + itemLength > sourcePayload.size) {
                throw FcFormatException(packet)
            }
            val nowByte =
                sourcePayload.copyOfRange(index, index + itemLength)

            var v:Int
            // Worked example, entry 64 58 A7 90 85: year 25+2000=2025, month 1, day 12, hour 10,
            // minute 30, id 2, repeat 5, enabled true. The masks strip the sign extension that
            // toInt adds to negative bytes.
            val year = (nowByte[0].toInt().shr(2) and 0x3F) + 2000
            val month = ((nowByte[0].toInt().shl(2)) and 0xF) or
                    ((nowByte[1].toInt().shr(6)) and 0x3)
            val day = (nowByte[1].toInt().shr(1) and 0x1F)
            val hour = ((nowByte[1].toInt().shl(4)) and 0x10) or
                    ((nowByte[2].toInt().shr(4)) and 0xF)
            val minute = ((nowByte[2].toInt().shl(2)) and 0x3F) or
                    ((nowByte[3].toInt().shr(6)) and 0x3)
            v = nowByte[3].toInt().shr(3) and 0x7
            val id = v

            v = nowByte[4].toInt()
            val repeat = v and 0x7F
                v = nowByte[4].toInt()
            val enabled = (((v shr 7) and 0x1) == 0x01)
            var label: String? = null
            if (itemLength > 5) {
                // The label is decoded with the platform default charset from the bytes after the
                // fifth.
                label = String(nowByte, 5, itemLength - 5)
            }
            // Moving index past the entry here leaves it on the next length byte.
            index += itemLength
            var alarm = FcAlarm(id)
            alarm.repeat = repeat
            alarm.isEnabled = enabled
            alarm.year = year
            // The month is stored zero-based, so the month 1 decoded in the example above is saved
            // as 0.
            alarm.month = month - 1
            alarm.day = day
            alarm.hour = hour
            alarm.minute = minute
            alarm.label = label
            responseList.add(alarm)
        }
        return responseList
    }
}
