/*
 * Builds a device ID from the connected device reported by the device manager service.
 * deviceManagerSpi is loaded once, on first use, through ServiceLoader. If several implementations
 * are found, the last one iterated is kept, and null if none. getDid joins buildDidFromPid's
 * output with the colon-free MAC address, uppercased. getDidPrefix takes its first eight
 * characters.
 */
package com.transsion.common.utils

import com.transsion.spi.devicemanager.IDeviceManagerSpi
import java.util.ServiceLoader

object IdUtil {

    val deviceManagerSpi: IDeviceManagerSpi? by lazy {
        var result: IDeviceManagerSpi? = null
        ServiceLoader.load(IDeviceManagerSpi::class.java, IdUtil::class.java.classLoader)
            .forEach target@{
                result = it
            }
        return@lazy result
    }

    @JvmStatic
    fun getDid(): String {
        deviceManagerSpi?.getConnectedDevice()?.let {
            val pid = it.getPid()
            val deviceAddress = it.getMacAddress()
            // Only a 20-character pid starting with 0x is used. Any other pid, or no connected
            // device, yields "".
            if (pid.startsWith("0x") && pid.length == 20) {// set legal pid as seed
                val did = buildDidFromPid(pid) + deviceAddress.replace(":", "").trim()
                LogUtil.logInfo("DidUtil,creatDid:$did,pid:$pid,deviceAddress:$deviceAddress")
                return did.uppercase()
            }
        }
        return ""
    }

    @JvmStatic
    fun getDidPrefix(did: String): String {
        // Strings shorter than 8 give "" rather than a partial prefix.
        if (did.length < 8) {
            return ""
        } else {
            return did.substring(0, 8)
        }
    }

    @JvmStatic
    fun buildDidFromPid(pid: String): String {
        return StringBuilder().apply {
            append(try {
                // Takes characters 4–5, 8–9 and the last four, each replaced by "" if out of
                // range. For a 20-character pid that is 2+2+4=8 characters, exactly what
                // getDidPrefix returns.
                pid.slice(4..5)
            } catch (e: Exception) {
                ""
            })
            append(try {
                pid.slice(8..9)
            } catch (e: Exception) {
                ""
            })
            append(try {
                pid.slice(pid.length - 4 until pid.length)
            } catch (e: Exception) {
                ""
            })
        }.toString().uppercase()
    }


}
