/*
 * Drives a body-composition measurement over the BLE link. Two requests send 20-byte commands that
 * differ only in the sub-command byte, and handler parses the device's replies. Replies with
 * sub-command 0x01 carry a state, progress counts or result frames. Result frames build up in
 * frames until the last one arrives. Their payloads are then joined and decoded into a
 * BodyComponent. Every callback goes to the listener stored by the request that takes one, so that
 * request has to be made before any reply can be reported.
 */
package app.bluetooth.device

import ble.ResponseCallback
import com.inuker.bluetooth.library.a_2
import com.evmero.protocol.listener.data.IBodyComponentDetectListener
import com.evmero.protocol.model.datas.BodyComponent
import com.evmero.protocol.model.datas.TimeData
import com.evmero.protocol.model.enums.DetectState
import util.BodyByteUtils

class BodyComponentDetectResponse : com.evmero.protocol.a_2() {

    /**
     * Set only by the listener-taking request; while it is null, every callback below is dropped
     * through the safe call.
     */
    var detectListener: IBodyComponentDetectListener? = null
    /**
     * Holds the result frames of the current measurement in arrival order; it persists across
     * handler calls and is cleared only when a frame numbered 1 arrives.
     */
    val frames = ArrayList<ByteArray>()

    /**
     * Sends sub-command 0x02, the same value whose reply handler turns into onDetectStop; bytes 3
     * to 19 stay zero.
     */
    override fun T(client: a_2?, device: String?, callback: ResponseCallback?) {
        super.T(client, device, callback)
        val orderData = ByteArray(20)
        orderData[0] = (-109).toByte()
        orderData[1] = 0x04.toByte()
        orderData[2] = 0x02.toByte()
        super.send(orderData, client, device, callback)
    }

    /**
     * Stores the listener before sending, so replies to this sub-command 0x01 request already find
     * it.
     */
    override fun a(client: a_2?, device: String?, callback: ResponseCallback?, listener: IBodyComponentDetectListener?) {
        super.a(client, device, callback, listener)
        detectListener = listener
        val orderData = ByteArray(20)
        orderData[0] = (-109).toByte()
        orderData[1] = 0x04.toByte()
        orderData[2] = 0x01.toByte()
        super.send(orderData, client, device, callback)
    }

    override fun handler(data: ByteArray) {
        super.handler(data)
        BodyByteUtils.toHexString(data)
        // Byte 1 must be the 0x04 group used by both requests; any other reply is ignored.
        if (data[1] != 0x04.toByte()) {
            return
        }
        val cmd = data[2]
        when (cmd.toInt()) {
            0x02 -> {
                a(Runnable {
                    detectListener?.onDetectStop()
                })
                return
            }
            0x01 -> {
                // Byte 3 holds the state code in every 0x01 reply.
                val state = DetectState.code2State(data[3])
                when (state) {
                    DetectState.LOW_POWER, DetectState.BUSY, DetectState.FAILED -> {
                        a(Runnable {
                            detectListener?.onDetectFailed(state)
                        })
                    }
                    // Bytes 4 and 5 are converted as signed bytes, so counts of 128 and above
                    // arrive negative.
                    DetectState.PROGRESS -> {
                        val now = data[4]
                        val total = data[5]
                        a(Runnable {
                            detectListener?.onDetecting(now.toInt(), total.toInt())
                        })
                        return
                    }
                    // Byte 4 is this frame's number and byte 5 the number of the last frame. For
                    // frames 1, 2 and 3 of 3, the buffer is cleared at frame 1 and merged at frame
                    // 3.
                    DetectState.SUCCESS -> {
                        val sum = data[4]
                        val end = data[5]
                        if (sum.toInt() == 1) {
                            frames.clear()
                        }
                        frames.add(data)
                        if (sum.toInt() == end.toInt()) {
                            if (frames.isEmpty()) {
                                return
                            }

                            // 合并各包从第6字节开始的数据，每包14字节
                            val resultData = ByteArray(frames.size * 14)
                            var index = 0
                            // Frame k's byte 6 lands at k*14, so three 20-byte frames fill 0..13,
                            // 14..27 and 28..41 of a 42-byte buffer.
                            for (detectData in frames) {
                                var i = 0
                                for (byte in detectData) {
                                    if (i >= 6) {
                                        resultData[index * 14 + i - 6] = byte
                                    }
                                    i++
                                }
                                index++
                            }

                            var bodyComponent: BodyComponent? = null
                            // Only a merged payload of at least 30 bytes that starts with 0xA0 is
                            // decoded. Anything else ends without a callback.
                            if (resultData.size >= 30 && resultData[0] == 0xA0.toByte()) {
                                // Each field is two bytes at an even offset, with the byte at the
                                // higher index passed first. The 30-byte minimum covers the last
                                // pair at 28 and 29, which needs at least three frames, since two
                                // frames give only 28 bytes.
                                val PBF = BodyByteUtils.bytesToInt(resultData[3], resultData[2])
                                val BM = BodyByteUtils.bytesToInt(resultData[5], resultData[4])
                                val WT = BodyByteUtils.bytesToInt(resultData[7], resultData[6])
                                val MM = BodyByteUtils.bytesToInt(resultData[9], resultData[8])
                                val TBW = BodyByteUtils.bytesToInt(resultData[11], resultData[10])
                                val BAI = BodyByteUtils.bytesToInt(resultData[13], resultData[12])
                                val SM = BodyByteUtils.bytesToInt(resultData[15], resultData[14])
                                val PROTEIN = BodyByteUtils.bytesToInt(resultData[17], resultData[16])
                                val VFI = BodyByteUtils.bytesToInt(resultData[19], resultData[18])
                                val BONE = BodyByteUtils.bytesToInt(resultData[21], resultData[20])
                                val BMR = BodyByteUtils.bytesToInt(resultData[23], resultData[22])
                                val MC = BodyByteUtils.bytesToInt(resultData[25], resultData[24])
                                val BMI = BodyByteUtils.bytesToInt(resultData[27], resultData[26])
                                val HRV = BodyByteUtils.bytesToInt(resultData[29], resultData[28])
                                bodyComponent = BodyComponent(PBF, BM, WT, MM, TBW, BAI, SM, PROTEIN, VFI, BONE, BMR, MC, BMI, HRV)
                                // The result gets a fresh TimeData instead of a time read from the
                                // payload.
                                bodyComponent.timeBean = TimeData()
                                bodyComponent.idType = 2
                            }
                            bodyComponent ?: return

                            // Every decoded result gets id -1 and idType 2 before it is delivered.
                            bodyComponent.id = -1
                            bodyComponent.idType = 2
                            a(Runnable {
                                detectListener?.onDetectSuccess(bodyComponent)
                            })
                        }
                    }
                    else -> {
                        // Any other state produces no callback.
                        return
                    }
                }
            }
        }


    }
}
