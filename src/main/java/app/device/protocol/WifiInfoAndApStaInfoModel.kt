/*
 * Parses a device payload into AP/STA 5G support with its MAC, plus the current Wi-Fi connection
 * details. The nested factory's fill stores the sum of two string lengths in a shared companion
 * field that the constructor's size check reads, so fill must run before a model is built from the
 * matching payload.
 */
package app.device.protocol

import androidx.camera.video.internal.encoder.Model
import codec.ByteStringCodec
import factory.SizedModelFactory

class WifiInfoAndApStaInfoModel @Throws(IndexOutOfBoundsException::class)
constructor(data: List<Byte>) : Model() {

    /**
     * Always non-null once built; when disconnected it carries the placeholder defaults below.
     */
    val wifiInfo: WifiConnectInfo?

    val apStaInfo: Support5GAndMac?

    init {

        // Needs 31 fixed bytes plus the sum fill last stored, so lengths 4 and 6 require 41.
        if (data.size < factory.getSize()) {
            throw IndexOutOfBoundsException("WifiInfoAndApStaInfoModel need ${factory.getSize()} Byte")
        }

        // Only exactly 1 reads as true.
        val isSuppost5GApSta = data[0].toInt() == 1

        //解析apSta信息
        val builder = StringBuilder()
        //mac地址
        builder.appendByte(data[1])
        builder.appendByte(data[2])
        builder.appendByte(data[3])
        builder.appendByte(data[4])
        builder.appendByte(data[5])
        // The last octet gets no colon, giving e.g. 0a:1b:2c:3d:4e:ab; negative bytes format
        // unsigned.
        builder.append(String.format("%02x", data[6]))
        val macAddress = builder.toString()

        apStaInfo = Support5GAndMac(isSuppost5GApSta, macAddress)

        //解析wifi连接信息
        val isDeviceConnectWifi = data[7].toInt() == 1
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
        // Bytes 8 onward are read only when byte 7 is 1.
        if (isDeviceConnectWifi) {

            wifiBuilder.appendByte(data[8])
            wifiBuilder.appendByte(data[9])
            wifiBuilder.appendByte(data[10])
            wifiBuilder.appendByte(data[11])
            wifiBuilder.appendByte(data[12])
            wifiBuilder.append(String.format("%02x", data[13]))
            mac = wifiBuilder.toString()

            rssi = data[14]
            // Big-endian, byte 15 high: 0x01, 0x2C gives 300; frequency reads bytes 17 and 18 the
            // same way.
            sid = data[16].toInt().and(0xFF).shl(0) or
                    (data[15].toInt().and(0xFF).shl(8))
            frequency = data[18].toInt().and(0xFF).shl(0) or
                    (data[17].toInt().and(0xFF).shl(8))
            rate = data[19].toInt().and(0xFF)

            val ipBuilder = StringBuilder()
            // Masking makes 0xC0 read 192, so C0 A8 01 02 becomes 192.168.1.2.
            ip = ipBuilder.appendInt(data[20].toInt().and(0xFF), '.')
                .appendInt(data[21].toInt().and(0xFF), '.')
                .appendInt(data[22].toInt().and(0xFF), '.')
                .append(data[23].toInt().and(0xFF)).toString()

            val maskBuilder = StringBuilder()
            mask = maskBuilder.appendInt(data[24].toInt().and(0xFF), '.')
                .appendInt(data[25].toInt().and(0xFF), '.')
                .appendInt(data[26].toInt().and(0xFF), '.')
                .append(data[27].toInt().and(0xFF)).toString()

            security = data[28]

            val s_count = data[29].toInt().and(0xFF)
            val b_count = data[30].toInt().and(0xFF)

            // BSSID follows the SSID directly; lengths larger than fill recorded can make subList
            // throw IndexOutOfBoundsException.
            ssid = ByteStringCodec.bytesToString(data.subList(31, 31 + s_count).toByteArray())

            bssid = ByteStringCodec.bytesToString(data.subList(31 + s_count, 31 + s_count + b_count).toByteArray())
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
        return "WifiInfoAndApStaInfoModel: apStaInfo: $apStaInfo, wifiInfo : $wifiInfo"
    }

    class WifiInfoAndApStaInfoFactory : SizedModelFactory() {

        override fun createModel(data: List<Byte>): Model {
            return WifiInfoAndApStaInfoModel(data)
        }

        override fun getSize(): Int  = variableLength + 31

        override fun getCapacity(): Int = 31

        override fun getCount(): Int=2

        override fun fill(intList: List<Byte>) {
            // Reset first so any list not of size 2 leaves no earlier lengths; [0x04, 0x06] gives
            // 10.
            variableLength = 0
            if (intList.size == 2) {
                variableLength = (intList[0].toInt().and(0xFF)).plus(intList[1].toInt().and(0xFF))
            }
        }
    }

    companion object {

        /**
         * One value shared by all instances and the factory, replaced by each fill.
         */
        private var variableLength = 0

        val factory = WifiInfoAndApStaInfoFactory()
    }
}
