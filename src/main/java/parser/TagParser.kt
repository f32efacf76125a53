package parser

/**
 * Reads the tags of a Wi-Fi Simple Config vendor element: a two-byte tag id, a two-byte big-endian
 * length and the value. Values are kept by the tag id in upper-case hex ("1021").
 */
class TagParser(capacity: Int) {
    val tagValues: Map<String, ByteArray> = HashMap(capacity)

    /** Reads the tag at index and gives the index after it; index itself when no whole tag is left. */
    fun parseTag(index: Int, data: ByteArray): Int {
        if (index + 4 > data.size) return index
        val length = ((data[index + 2].toInt() and 0xFF) shl 8) or (data[index + 3].toInt() and 0xFF)
        if (index + 4 + length > data.size) return index
        val id = String.format("%02X%02X", data[index], data[index + 1])
        (tagValues as HashMap<String, ByteArray>)[id] = data.copyOfRange(index + 4, index + 4 + length)
        return index + 4 + length
    }
}
