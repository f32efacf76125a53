/*
 * Builds 20-byte health-reminder commands and turns the device's replies into listener calls. Both
 * requests share the same first byte and differ in byte 1: 0x01 writes a full reminder and 0x02
 * asks for one type. In replies, byte 1 selects the operation (0x01 set, 0x02 read, 0x03 report,
 * 0x00 unsupported) and byte 2 marks failure (0x00) or success (0x01). Successful replies carry
 * the same record layout at bytes 3 to 9, and each branch decodes it the same way.
 */
package app.bluetooth.device

import ble.ResponseCallback
import com.inuker.bluetooth.library.a_2
import com.evmero.protocol.listener.IHealthRemindListener
import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.model.datas.HealthRemind
import com.evmero.protocol.model.datas.TimeData
import com.evmero.protocol.model.enums.HealthRemindType
import util.BodyByteUtils

class HealthRemindResponse : com.evmero.protocol.a_2() {
    /**
     * Replaced by the listener passed with every reply, so callbacks go to the most recent caller.
     */
    var healthRemindListener: IHealthRemindListener? = null
    override fun a(healthRemind: HealthRemind, client: a_2, mac: String, callback: ResponseCallback?) {
        super.a(healthRemind, client, mac, callback)
        // Layout: byte 2 is the type flag, bytes 3 to 6 are start hour, start minute, end hour and
        // end minute, and byte 7 is the interval. Byte 8 is the status as 1 or 0, and bytes 9 to
        // 19 stay zero.
        val orderData = ByteArray(20)
        orderData[0] = (-25).toByte()
        orderData[1] = 0x01.toByte()
        orderData[2] = healthRemind.remindType.flag
        orderData[3] = healthRemind.startTime.hour.toByte()
        orderData[4] = healthRemind.startTime.minute.toByte()
        orderData[5] = healthRemind.endTime.hour.toByte()
        orderData[6] = healthRemind.endTime.minute.toByte()
        // The interval must fit in one byte, and only 0 to 127 come back unchanged, because
        // replies read it as a signed byte; 200 would return as -56.
        orderData[7] = healthRemind.interval.toByte()
        orderData[8] = if (healthRemind.status) 1.toByte() else 0.toByte()
        BodyByteUtils.toHexString(orderData)
        send(orderData, client, mac, callback)
    }

    /**
     * Read request that names only the reminder type; its answer arrives through the 0x02 reply
     * branch.
     */
    override fun a(type: HealthRemindType, client: a_2, mac: String, callback: ResponseCallback?) {
        super.a(type, client, mac, callback)
        val orderData = ByteArray(20)
        orderData[0] = (-25).toByte()
        orderData[1] = 0x02.toByte()
        orderData[2] = type.flag
        BodyByteUtils.toHexString(orderData)
        send(orderData, client, mac, callback)
    }

    override fun a(result: ByteArray?, iBleWrite: IListener?) {
        super.a(result, iBleWrite)
        healthRemindListener = iBleWrite as IHealthRemindListener
        // A null reply, or a byte 1 or byte 2 value not listed below, produces no callback.
        if (result != null) {
            when(result[1]){
                0x01.toByte()->{
                    when(result[2]){
                        // A failed set reports only the type flag from byte 3.
                        0x00.toByte()->{
                            val remindType = HealthRemindType.getHealthRemindTypeByFlag(result[3])
                            remindType.toString()
                            a(Runnable {
                                healthRemindListener?.onHealthRemindSettingFailed(remindType)
                            })
                        }
                        0x01.toByte()->{
                            val remindType = HealthRemindType.getHealthRemindTypeByFlag(result[3])
                            val startTime = TimeData(result[4].toInt(), result[5].toInt())
                            val endTime = TimeData(result[6].toInt(), result[7].toInt())
                            val interval = result[8].toInt()
                            // Only an exact 0x01 counts as enabled; any other status byte reads as
                            // off.
                            val status = result[9].toInt() == 0x01
                            val remind = HealthRemind(remindType, startTime, endTime, interval, status)
                            remind.toString()
                            a(Runnable {
                                healthRemindListener?.onHealthRemindSettingSuccess(remind)
                            })
                        }
                    }
                }
                0x02.toByte()->{
                    when(result[2]){
                        0x00.toByte()->{
                            a(Runnable {
                                healthRemindListener?.onHealthRemindReadFailed()
                            })
                        }
                        0x01.toByte()->{
                            val remindType = HealthRemindType.getHealthRemindTypeByFlag(result[3])
                            val startTime = TimeData(result[4].toInt(), result[5].toInt())
                            val endTime = TimeData(result[6].toInt(), result[7].toInt())
                            val interval = result[8].toInt()
                            val status = result[9].toInt() == 0x01
                            val remind = HealthRemind(remindType, startTime, endTime, interval, status)
                            // Bytes 10 and 11 are compared to find the last record of a read. When
                            // they are equal, the completion callback runs right after this record
                            // in the same Runnable, so the final record is always delivered before
                            // completion.
                            val isEnd = result[10] == result[11]
                            remind.toString()
                            a(Runnable {
                                healthRemindListener?.onHealthRemindRead(remind)
                                if (isEnd) {
                                    healthRemindListener?.onHealthRemindReadingComplete()
                                }
                            })
                        }
                    }
                }
                // Replies with byte 1 equal to 0x03 are parsed like read replies but go to the
                // report callbacks, with no end-of-list check.
                0x03.toByte()->{
                    when(result[2]){
                        0x00.toByte()->{
                            a(Runnable {
                                healthRemindListener?.onHealthRemindReportFailed()
                            })
                        }
                        0x01.toByte()->{
                            val remindType = HealthRemindType.getHealthRemindTypeByFlag(result[3])
                            val startTime = TimeData(result[4].toInt(), result[5].toInt())
                            val endTime = TimeData(result[6].toInt(), result[7].toInt())
                            val interval = result[8].toInt()
                            val status = result[9].toInt() == 0x01
                            val remind = HealthRemind(remindType, startTime, endTime, interval, status)
                            remind.toString()
                            a(Runnable {
                                healthRemindListener?.onHealthRemindReport(remind)
                            })
                        }
                    }
                }
                // Byte 1 equal to 0x00 means the function is not supported, whatever byte 2 holds.
                0x00.toByte()->{
                    a(Runnable {
                        healthRemindListener?.functionNotSupport()
                    })
                }
            }
        }
    }
}
