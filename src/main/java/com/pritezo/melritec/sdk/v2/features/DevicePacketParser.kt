/*
 * Turns an incoming command packet into a TaggedValue. The packet's commandId picks a category and
 * its keyId picks a command inside it. Many commands map straight to a fixed integer tag with no
 * value. Commands that carry data check the payload length first, then decode flag bytes,
 * length-prefixed strings, a six-byte address or date-time fields into the tag's value. An unknown
 * category or command, or a missing or too-short payload, yields null. The lazily created calendar
 * lives as long as the parser and is reused by every category 0x05 parse.
 */
package com.pritezo.melritec.sdk.v2.features

import android.bluetooth.BluetoothAdapter

import packet.CommandRequest
import ao.PacketParser

import com.pritezo.melritec.sdk.v2.model.special.FcPeripheral

import app.rx.ByteUtils

import po.AllSetNotifier
import po.CalendarValue
import po.WatchDialManager

import app.sms.FcSendSms
import app.sms.TaggedValue

import logging.AppLog

import app.device.settings.DeviceSettings

import app.melritec.model.FcPeripheralRequest

import watch.config.DeviceConfigParser

import java.util.GregorianCalendar

class DevicePacketParser : PacketParser<TaggedValue> {

    /**
     * One instance is created on first use and reused by the 0x05 watch-dial and notifier
     * branches. With LazyThreadSafetyMode.NONE the creation is unsynchronized, so one parser
     * should not be used from several threads at once.
     */
    private val calendar by lazy(LazyThreadSafetyMode.NONE) {
        GregorianCalendar()
    }

    /**
     * Returns null whenever a packet is not recognised or its payload is malformed, so callers
     * must treat null as "ignore this packet".
     */
    override fun parse(packet: CommandRequest): TaggedValue? {
        val data = packet.payload
        val category = packet.commandId
        val command = packet.keyId
        return when {
            category == 0x02.toByte() -> {
                when {
                    command == 0x3C.toByte() -> {
                        TaggedValue(1, null)
                    }
                    command == 0x51.toByte() -> {
                        TaggedValue(41, null)
                    }
                    command == 0x6D.toByte() -> {
                        TaggedValue(42, null)
                    }
                    command == 0x6E.toByte() -> {
                        TaggedValue(43, null)
                    }
                    command == 0x78.toByte() -> {
                        TaggedValue(36, null)
                    }
                    command == 0x7C.toByte() -> {
                        TaggedValue(2, null)
                    }
                    command == 0x87.toByte() -> {
                        TaggedValue(61, null)
                    }
                    command == 0x92.toByte() -> {
                        if (data != null && data.isNotEmpty()) {
                            // The byte is masked with 255, so it reads as 0..255 rather than a
                            // signed value. Only 1 and 2 are mapped.
                            when (data[0].toInt() and 255) {
                                0x01 -> TaggedValue(51, null)
                                0x02 -> TaggedValue(52, null)
                                else -> null
                            }
                        } else {
                            null
                        }
                    }
                    command == 0x95.toByte() -> {
                        // Parameter0: length
                        // Parameter1: text
                        if (data != null && data.isNotEmpty()) {
                            val text = try {
                                // The first byte is the text length, and the text starts at offset
                                // 1. For example, [3,'a','b','c'] gives "abc". A length larger
                                // than the bytes that follow throws; the exception is logged and
                                // the result becomes null.
                                String(data, 1, data[0].toInt() and 255)
                            } catch (e: Exception) {
                                AppLog.log(e)
                                null
                            }
                            // A zero length gives an empty string, which is rejected the same way
                            // as a failed decode.
                            if (!text.isNullOrEmpty()) {
                                TaggedValue(12, text)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    command == 0x84.toByte() -> {
                        if (data != null && data.size == 6) {
                            // Six bytes become spaced hex, then the spaces are swapped for colons
                            // to form an address string such as "01:02:03:0A:0B:0C". The result is
                            // kept only if checkBluetoothAddress accepts it.
                            val address = ByteUtils.toSpacedHex(data)
                                .replace(" ", ":")
                            if (BluetoothAdapter.checkBluetoothAddress(address)) {
                                TaggedValue(10001, address)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    command == 0x9C.toByte() -> {
                        TaggedValue(71, null)
                    }
                    command == 0xAA.toByte() -> {
                        TaggedValue(81, null)
                    }
                    command == 0xB1.toByte() -> {
                        TaggedValue(82, null)
                    }
                    command == 0xAC.toByte() -> {
                        TaggedValue(10005, null)
                    }
                    command == 0xBE.toByte() -> {
                        // Two length-prefixed strings
                        val sms = data?.let {
                            // Layout: [lenA][A bytes][lenB][B bytes].
                            if (it.size < 2) return@let null
                            var start = 0
                            var len = it[start].toInt() and 255
                            // The +2 makes sure the lenA byte, the A bytes and the lenB byte all
                            // lie inside the array before any of them is read.
                            if (len != 0 && it.size >= start + len + 2) {
                                start++
                                val a = String(it, start, len)
                                start += len
                                len = it[start].toInt() and 255
                                start++
                                if (len != 0 && it.size >= start + len) {
                                    val b = String(it, start, len)
                                    return@let FcSendSms(a, b)
                                }
                            }
                            null
                        }
                        if (sms != null) {
                            TaggedValue(13, sms)
                        } else {
                            null
                        }
                    }
                    command == 0xC1.toByte() -> {
                        // The infix `and` binds tighter than `==`, so this compares the masked
                        // byte with 1. Any other first byte yields null.
                        if (data != null && data.isNotEmpty() && data[0].toInt() and 255 == 1) {
                            TaggedValue(10006, null)
                        } else {
                            null
                        }
                    }
                    command == 0xCA.toByte() -> {
                        if (data != null && data.isNotEmpty()) {
                            // This byte is not masked, but every case matched here is positive, so
                            // the sign does not matter.
                            when (data[0].toInt()) {
                                1 -> {
                                    if (data.size >= 5) {
                                        // data[1] is skipped. data[2] equal to 1 becomes the flag,
                                        // and data[3] and data[4] are passed on as raw signed
                                        // bytes.
                                        TaggedValue(91, DeviceSettings(data[2] == 1.toByte(), data[3], data[4]))
                                    } else {
                                        null
                                    }
                                }
                                2 -> TaggedValue(92, null)
                                3 -> TaggedValue(93, null)
                                4 -> {
                                    if (data.size >= 7) {
                                        TaggedValue(
                                            94, CalendarValue(
                                                DeviceConfigParser.decodeDateTime(data, 2, GregorianCalendar()),
                                                data[6].toInt() and 255
                                            )
                                        )
                                    } else {
                                        null
                                    }
                                }
                                5 -> TaggedValue(3, null)
                                6 -> {
                                    if (data.size >= 5) {
                                        // Only data[4] is used, but the 5-byte check guards that
                                        // read.
                                        TaggedValue(95, data[4].toInt() and 255)
                                    } else {
                                        null
                                    }
                                }
                                else -> null
                            }
                        } else {
                            null
                        }
                    }
                    command == 0xCB.toByte() -> {
                        if (data != null && data.isNotEmpty()) {
                            // A first byte of 1 gives 101. Any other value, including 0, gives
                            // 102.
                            val isOpen = data[0].toInt() and 0xFF == 1
                            if (isOpen) {
                                TaggedValue(101, null)
                            } else {
                                TaggedValue(102, null)
                            }
                        } else {
                            null
                        }
                    }
                    command == 0xE5.toByte() -> {
                        TaggedValue(103, null)

                    }
                    else -> null
                }
            }
            category == 0x07.toByte() -> {
                if (command == 0x01.toByte()) {
                    TaggedValue(21, null)
                } else if (command == 0x04.toByte()) {
                    TaggedValue(22, null)

                } else if (command == 0x05.toByte()) {
                    TaggedValue(23, null)

                } else if (command == 0x03.toByte()) {
                    // An empty or null payload falls through to null via the safe calls.
                    data?.takeIf { it.isNotEmpty() }?.let {
                        when (it[0].toInt() and 255) {
                            // Sub-codes 0, 1 and 2 all collapse to the same tag.
                            0, 1, 2 -> TaggedValue(31, null)
                            3 -> TaggedValue(32, null)
                            4 -> TaggedValue(33, null)
                            5 -> TaggedValue(34, null)
                            6 -> TaggedValue(35, null)
                            else -> null
                        }

                    }
                } else if (command == 0x08.toByte()) {
                    val peripheral = if (data != null && data.size >= 2) {
                        val type = data[0]
                        // Only the blood glucose meter type is mapped. Other peripheral types give
                        // null even when two bytes are present.
                        if (type == FcPeripheral.BLOOD_GLUCOSE_METER.type) {
                            val param = data[1]
                            // The second byte is passed on as an unsigned 0..255 parameter.
                            TaggedValue(10002, FcPeripheralRequest(FcPeripheral.BLOOD_GLUCOSE_METER, param.toInt() and 255))
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    peripheral
                } else {
                    null
                }
            }
            category == 0x04.toByte() -> {
                if (command == 0x20.toByte()) {
                    TaggedValue(11, null)
                } else {
                    null
                }
            }
            category == 0x05.toByte() -> {
                // Needs at least 11 bytes. data[2] is the unsigned second argument, and the
                // date-time is decoded from offset 3. The decoded value is divided by 1000 and
                // narrowed to Int.
                if (command == 0x44.toByte() && data != null && data.size >= 11) {
                    TaggedValue(10003, WatchDialManager(
                        (DeviceConfigParser.decodeDateTime(data, 3, calendar) / 1000).toInt(),
                        data[2].toInt() and 255))
                } else if (command == 0x46.toByte() && data != null && data.size >= 13) {
                    // Needs at least 13 bytes. It reads the date-time from offset 0, four bytes
                    // from offset 4 through ByteUtils.readInt, and data[12] as unsigned.
                    TaggedValue(10004, AllSetNotifier(
                        (DeviceConfigParser.decodeDateTime(data, 0, calendar) / 1000).toInt(),
                        ByteUtils.readInt(data, 4, 4, true),
                        data[12].toInt() and 255))
                } else {
                    null
                }
            }
            else -> null
        }
    }

}
