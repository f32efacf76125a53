/*
 * Builds 20-byte frames for blood-component detection and for writing or reading the five stored
 * component values, then turns the device's replies into listener calls. Every outgoing frame
 * starts with -118. Index 1 picks the group (1 detection, 2 stored values) and index 2 the action,
 * and the reply parser a(data, listener) switches on the same two bytes. Each send method calls
 * its super override first, then super.send with the same client, mac and callback. The parser
 * stores the listener in a field and wraps each callback in a Runnable handed to a(...).
 * parseComponent decodes values with the same scales the writing method encodes.
 */
package app.bluetooth.device

import ble.ResponseCallback
import com.inuker.bluetooth.library.a_2
import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.listener.data.IBloodComponentDetectListener
import com.evmero.protocol.listener.data.IBloodComponentOptListener
import com.evmero.protocol.model.datas.BloodComponent
import com.evmero.protocol.model.enums.EBloodComponentDetectState
import util.BodyByteUtils

class BloodComponentManager : com.evmero.protocol.a_2() {

    /**
     * Replaced by every detection-group reply. The queued runnables read this field when they run,
     * not when they are built, so a later reply's listener is the one called.
     */
    var detectListener: IBloodComponentDetectListener? = null
    var compositionListener: IBloodComponentOptListener? = null

    /**
     * Group 1, action 2, with index 3 left 0. A detection reply carrying action 2 at index 2 ends
     * in onDetectStop.
     */
    override fun R(client: a_2?, mac: String?, callback: ResponseCallback?) {
        super.R(client, mac, callback)
        val bArr = ByteArray(20)
        bArr[0] = -118
        bArr[1] = 1
        bArr[2] = 2
        bArr[3] = 0
        super.send(bArr, client, mac, callback)
    }

    /**
     * Group 1, action 1, with the enable flag as 1 or 0 at index 3.
     */
    override fun a(client: a_2?, mac: String?, callback: ResponseCallback?, enable: Boolean) {
        super.a(client, mac, callback, enable)
        val bArr = ByteArray(20)
        bArr[0] = -118
        bArr[1] = 1
        bArr[2] = 1
        bArr[3] = (if (enable) 1 else 0).toByte()
        super.send(bArr, client, mac, callback)
    }

    /**
     * Group 2, action 2, with everything after index 2 zero. The parser answers this action with
     * the read callbacks.
     */
    override fun j(client: a_2?, mac: String?, callback: ResponseCallback?) {
        super.j(client, mac, callback)
        val bArr = ByteArray(20)
        bArr[0] = -118
        bArr[1] = 2
        bArr[2] = 2
        super.send(bArr, client, mac, callback)
    }

    /**
     * Group 2, action 1: index 3 holds the enable flag. When component is non-null, indices 4 to
     * 13 hold five two-byte values in the order uric acid, tCHO, tAG, hDL, lDL; with a null
     * component those ten bytes stay zero.
     */
    override fun a(
        client: a_2?,
        mac: String?,
        callback: ResponseCallback?,
        enable: Boolean,
        component: BloodComponent?
    ) {
        super.a(client, mac, callback, enable, component)
        this.compositionListener = compositionListener
        val bArr = ByteArray(20)
        bArr[0] = -118
        bArr[1] = 2
        bArr[2] = 1
        bArr[3] = (if (enable) 1 else 0).toByte()
        if (component != null) {
            // Uric acid is scaled by 10 and the others by 100, then toInt truncates toward zero.
            // For example, tCHO 4.257 becomes 425, which parseComponent reads back as 4.25.
            val uricAcidBytes = BodyByteUtils.intToBytes((component.uricAcid * 10).toInt())
            bArr[4] = uricAcidBytes[0]
            bArr[5] = uricAcidBytes[1]
            val tchoBytes = BodyByteUtils.intToBytes((component.tCHO * 100.0f).toInt())
            bArr[6] = tchoBytes[0]
            bArr[7] = tchoBytes[1]
            val tagBytes = BodyByteUtils.intToBytes((component.tAG * 100.0f).toInt())
            bArr[8] = tagBytes[0]
            bArr[9] = tagBytes[1]
            val hdlBytes = BodyByteUtils.intToBytes((component.hDL * 100.0f).toInt())
            bArr[10] = hdlBytes[0]
            bArr[11] = hdlBytes[1]
            val ldlBytes = BodyByteUtils.intToBytes((component.lDL * 100.0f).toInt())
            bArr[12] = ldlBytes[0]
            bArr[13] = ldlBytes[1]
        }
        super.send(bArr, client, mac, callback)
    }

    /**
     * Preconditions: data needs at least 2 bytes for the group switch, and every path that calls
     * parseComponent needs 15. The listener must be non-null and of the interface for its group,
     * because the as casts throw otherwise. Groups other than 1 and 2 are ignored.
     */
    public override fun a(data: ByteArray?, listener: IListener?) {
        super.a(data, listener)
        if (data == null) return
        var runnable: Runnable? = null
        var run: Runnable? = null
        when (data[1]) {
            1.toByte() -> {
                this.detectListener = listener as IBloodComponentDetectListener
                // Action 2 is the stop acknowledgement. Any other action is read as a detection
                // status at index 3.
                if (data[2] == 2.toByte()) {
                    a(
                        Runnable {
                            detectListener?.onDetectStop()
                        })
                } else {
                    val eBloodComponentDetectState =
                        EBloodComponentDetectState.values().findLast { it.code == data[3] }
                    if (eBloodComponentDetectState != null) {
                        when (eBloodComponentDetectState) {
                            EBloodComponentDetectState.ENABLE -> {
                                // In the ENABLE state, index 4 is progress and indices 5 to 14 are
                                // the measured values. Every such reply reports progress, but only
                                // progress exactly 100 also calls onDetectComplete.
                                val b = data[4]
                                val parseComponent = parseComponent(5, data)
                                run = Runnable {
                                    detectListener?.onDetecting(b.toInt(), parseComponent)
                                    if (b.toInt() == 100) {
                                        detectListener?.onDetectComplete(parseComponent)
                                    }
                                }
                            }

                            // These four states are passed through as the failure reason; any
                            // other recognised state is reported as UNKNOWN.
                            EBloodComponentDetectState.DETECTING,
                            EBloodComponentDetectState.LOW_POWER,
                            EBloodComponentDetectState.BUSY,
                            EBloodComponentDetectState.WEAR_ERROR -> {
                                val failed = eBloodComponentDetectState
                                run = Runnable {
                                    detectListener?.onDetectFailed(failed)
                                }
                            }

                            else -> {
                                run = Runnable {
                                    detectListener?.onDetectFailed(EBloodComponentDetectState.UNKNOWN)
                                }
                            }

                        }
                        a(run)
                    } else {
                        // Reached when index 3 matched no status code.
                        runnable = Runnable {
                            detectListener?.onDetectFailed(EBloodComponentDetectState.UNKNOWN)
                        }
                        a(runnable)
                    }
                }
            }

            2.toByte() -> {
                this.compositionListener = listener as IBloodComponentOptListener
                // Action 1 answers a write and action 2 a read. In both, index 3 is 1 for a
                // payload reply and 0 for failure; any other value, or any other action, produces
                // no callback.
                if (data[2] == 1.toByte()) {
                    if (data[3] == 1.toByte()) {
                        // The success flag is index 4 equal to 1, and the five values are parsed
                        // even when it is false.
                        val isSuccess = data[4] == 1.toByte()
                        val bloodComponent = parseComponent(5, data)
                        a(
                            Runnable {
                                compositionListener?.onBloodCompositionSettingSuccess(
                                    isSuccess,
                                    bloodComponent
                                )
                            })
                    } else if (data[3] == 0.toByte()) {
                        runnable = Runnable {
                            compositionListener?.onBloodCompositionSettingFailed()
                        }
                        a(runnable)
                    }
                } else if (data[2] == 2.toByte()) {
                    if (data[3] == 1.toByte()) {
                        val isSuccess = data[4] == 1.toByte()
                        val bloodComponent = parseComponent(5, data)
                        a(
                            Runnable {
                                compositionListener?.onBloodCompositionReadSuccess(
                                    isSuccess,
                                    bloodComponent
                                )
                            })
                    } else if (data[3] == 0.toByte()) {
                        runnable = Runnable {
                            compositionListener?.onBloodCompositionReadFailed()
                        }
                        a(runnable)
                    }
                }
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Reads ten bytes from offset i, two per value in the order uric acid, tCHO, tAG, hDL,
         * lDL, so bArr needs at least i + 10 bytes. For each pair, the higher-index byte is passed
         * first to bytesToInt. Dividing by 10 and 100 reverses the writing method's scaling: a raw
         * 45 gives uric acid 4.5, and a raw 425 gives tCHO 4.25.
         */
        @JvmStatic
        fun parseComponent(i: Int, bArr: ByteArray): BloodComponent {
            val bloodComponent = BloodComponent()
            val uricAcid = BodyByteUtils.bytesToInt(bArr[i + 1], bArr[i])
            val tcho = BodyByteUtils.bytesToInt(bArr[i + 3], bArr[i + 2])
            val tag = BodyByteUtils.bytesToInt(bArr[i + 5], bArr[i + 4])
            val hdl = BodyByteUtils.bytesToInt(bArr[i + 7], bArr[i + 6])
            val ldl = BodyByteUtils.bytesToInt(bArr[i + 9], bArr[i + 8])
            bloodComponent.uricAcid = uricAcid / 10.0f
            bloodComponent.tCHO = tcho / 100.0f
            bloodComponent.tAG = tag / 100.0f
            bloodComponent.hDL = hdl / 100.0f
            bloodComponent.lDL = ldl / 100.0f
            return bloodComponent
        }
    }
}
