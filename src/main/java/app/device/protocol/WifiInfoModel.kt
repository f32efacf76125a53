/*
 * Parses a device payload into the current Wi-Fi connection details: a connected flag, fixed
 * binary fields, then SSID and BSSID text. The factory's fill stores the sum of the two text
 * lengths in a shared companion field that the constructor's size check reads, so fill must come
 * before building a model from that payload.
 */
package app.device.protocol

import androidx.camera.video.internal.encoder.Model
import codec.ByteStringCodec
import factory.SizedModelFactory

class WifiInfoModel @Throws(IndexOutOfBoundsException::class)
constructor(data: List<Byte>) : Model() {
    /**
     * Never null after init; when byte 0 is not 1 it holds the placeholders set below.
     */
    val wifiInfo: WifiConnectInfo?

    init {

        // Needs 24 fixed bytes plus the lengths fill summed; lengths 3 and 5 need 32.
        if (data.size < factory.getSize()) {
            throw IndexOutOfBoundsException("WifiInfoModel need ${factory.getSize()} Byte")
        }
        //解析wifi连接信息
        val isDeviceConnectWifi = data[0].toInt() == 1
        val wifiBuilder = StringBuilder()
        var mac = "00:00:00:00:00:00"
        var rssi: Byte = 0
        var sid = 0
        var frequency = 0
        var rate = 0
        var ip = "0.0.0.0"
        var mask = "0.0.0.0"
        var security = 3.toByte()
        var ssid = ""
        var bssid = ""
        if (isDeviceConnectWifi) {

            wifiBuilder.appendByte(data[1])
            wifiBuilder.appendByte(data[2])
            wifiBuilder.appendByte(data[3])
            wifiBuilder.appendByte(data[4])
            wifiBuilder.appendByte(data[5])
            // Bytes 1 to 6 become a lowercase colon-separated MAC, the last octet without a colon.
            wifiBuilder.append(String.format("%02x", data[6]))
            mac = wifiBuilder.toString()

            rssi = data[7]
            // Big-endian, byte 8 high: 0x00, 0x64 gives 100; frequency uses bytes 10 and 11
            // likewise.
            sid = data[9].toInt().and(0xFF).shl(0) or
                    (data[8].toInt().and(0xFF).shl(8))
            frequency = data[11].toInt().and(0xFF).shl(0) or
                    (data[10].toInt().and(0xFF).shl(8))
            rate = data[12].toInt().and(0xFF)

            val ipBuilder = StringBuilder()
            // Bytes 13 to 16 become dotted decimal, masked to 0..255 so 0xFF reads 255, not -1.
            ip = ipBuilder.appendInt(data[13].toInt().and(0xFF), '.')
                .appendInt(data[14].toInt().and(0xFF), '.')
                .appendInt(data[15].toInt().and(0xFF), '.')
                .append(data[16].toInt().and(0xFF)).toString()

            val maskBuilder = StringBuilder()
            mask = maskBuilder.appendInt(data[17].toInt().and(0xFF), '.')
                .appendInt(data[18].toInt().and(0xFF), '.')
                .appendInt(data[19].toInt().and(0xFF), '.')
                .append(data[20].toInt().and(0xFF)).toString()

            security = data[21]

            // Unsigned lengths; SSID starts at byte 24 and BSSID right after, so lengths 3 and 5
            // place BSSID at bytes 27 to 31.
            val s_count = data[22].toInt().and(0xFF)
            val b_count = data[23].toInt().and(0xFF)

            ssid = ByteStringCodec.bytesToString(data.subList(24, 24 + s_count).toByteArray())

            bssid = ByteStringCodec.bytesToString(data.subList(24 + s_count, 24 + s_count + b_count).toByteArray())
        }

        wifiInfo = WifiConnectInfo(
            isDeviceConnectWifi, mac, rssi, sid, frequency, rate, ip, mask, security, ssid, bssid
        )
    }


    private fun StringBuilder.appendByte(byte: Byte) =
        apply { append(String.format("%02x", byte)); append(':') }

    private fun StringBuilder.appendInt(int: Int, c: Char) =
        apply { append(int); append(c) }

    override fun toString(): String {
        return "wifiInfo : $wifiInfo"
    }

    class WifiInfoModelFactory : SizedModelFactory() {

        override fun createModel(data: List<Byte>): Model {
            return WifiInfoModel(data)
        }

        override fun getSize(): Int  = variableLength + 24

        override fun getCapacity(): Int = 24

        override fun getCount(): Int=2

        override fun fill(intList: List<Byte>) {
            // Cleared first; any list not of size 2 leaves the extra length at 0, so getSize
            // returns 24.
            variableLength = 0
            if (intList.size == 2) {
                variableLength = (intList[0].toInt().and(0xFF)).plus(intList[1].toInt().and(0xFF))
            }
        }
    }

    companion object {

        /**
         * Shared by every instance and the factory; the latest fill wins.
         */
        private var variableLength = 0

        val factory = WifiInfoModelFactory()
    }
}
