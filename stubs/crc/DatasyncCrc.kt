// Stands in for the MelriTec SDK's CRC table of its data sync (vendor SDK, not served): the table of the standard
// CRC-16 (polynomial 0x8005, bits reflected, so 0xA001), one entry a byte value, as the OTA frames' table-driven,
// low-bit-first CRC reads it.
package crc

@JvmField
val sDatasyncStandardCrcTable: IntArray = IntArray(256) { n ->
    var c = n
    repeat(8) { c = if (c and 1 != 0) (c ushr 1) xor 0xA001 else c ushr 1 }
    c
}
