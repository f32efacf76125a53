package app.ble.codec

/**
 * The ECG record ids that the watch lists in its 0x96 packets, as EcgReadHandler buffers them: each packet is
 * 0x96, the records' type (2 measured by hand, 3 measured by the watch itself), a sequence code, then two-byte ids,
 * low byte first, as the read requests give them back; zero ids are padding. A type with no id gives null.
 */
class DeviceTypeSingle(packets: List<*>) {
    class Ids(@JvmField val values: IntArray)

    @JvmField
    val first: Ids?

    @JvmField
    val second: Ids?

    init {
        val manual = ArrayList<Int>()
        val auto = ArrayList<Int>()
        for (packet in packets) {
            val bytes = packet as ByteArray
            val ids = when (bytes[1].toInt()) {
                2 -> manual
                3 -> auto
                else -> continue
            }
            var i = 3
            while (i + 1 < bytes.size) {
                val id = (bytes[i].toInt() and 0xff) or ((bytes[i + 1].toInt() and 0xff) shl 8)
                if (id != 0) ids.add(id)
                i += 2
            }
        }
        first = if (manual.isEmpty()) null else Ids(manual.toIntArray())
        second = if (auto.isEmpty()) null else Ids(auto.toIntArray())
    }
}
