/*
 * Reads an info record from the device. It fails at once with FcUnSupportFeatureException when
 * feature 557 is marked unsupported. Otherwise it passes requests (8, 26) and (8, 27) to
 * sendAndReceiveObservable and maps the reply packet through TlvInfoParser into number, pin code
 * and a QR-only flag.
 */
package app.device

import packet.CommandRequest
import app.melritec.model.FcEuidInfo as EuidInfo
import com.pritezo.melritec.sdk.exception.FcFormatException
import com.pritezo.melritec.sdk.exception.FcUnSupportFeatureException
import com.pritezo.melritec.sdk.v2.model.config.isFeatureUnsupported
import connector.BleConnector
import connector.ConnectorImpl
import connector.sendAndReceiveObservable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class DeviceInfoFetcher(
    connector: ConnectorImpl,
    configFeature: ConfigFeatureImpl
) : DeviceTypeSingle {
    val connector: BleConnector = connector
    val configFeature: DeviceInfoProvider = configFeature

    fun fetchInfo(): Single<EuidInfo> {
        if (configFeature.deviceInfo.isFeatureUnsupported(557)) {
            return Single.error(FcUnSupportFeatureException())
        }
        val setReq = CommandRequest(8, 26, null)
        val getReq = CommandRequest(8, 27, null)
        return connector.sendAndReceiveObservable(setReq, getReq)
            .map(TlvInfoParser)
    }

    /**
     * Empty fields default to "" and false when their entry is absent. Unknown types are skipped
     * by jumping to their limit. Example: payload [x, 01, 03, '1','2','3', 03, 01, 01] gives num
     * "123" and onlyQrCode true.
     */
    object TlvInfoParser : Function<CommandRequest, EuidInfo> {
        override fun apply(packet: CommandRequest): EuidInfo {
            val payload = packet.payload
            if (payload == null || payload.isEmpty()) {
                throw FcFormatException(packet)
            }
            var num = ""
            var pincode = ""
            var onlyQrCode = false
            // type-length-value entries follow the first byte
            var offset = 1
            // The loop needs at least a type byte and a length byte left.
            while (offset + 1 < payload.size) {
                val type = payload[offset++]
                val len = payload[offset++].u
                val limit = offset + len
                // A truncated entry ends parsing, and fields decoded so far are kept.
                if (limit > payload.size) break
                // For a zero-length entry the offset has already moved past type and length, so
                // the loop goes on to the next entry.
                if (len != 0) {
                    val value = payload.copyOfRange(offset, limit)
                    when (type.toInt()) {
                        0x01 -> num = String(value, Charsets.UTF_8)
                        0x02 -> pincode = String(value, Charsets.UTF_8)
                        0x03 -> onlyQrCode = value[0] == 0x01.toByte()
                    }
                    offset = limit
                }
            }
            return EuidInfo(num, pincode, onlyQrCode)
        }
    }

}
