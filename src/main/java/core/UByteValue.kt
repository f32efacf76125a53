/*
 * Inline wrapper that reads a Byte as unsigned 0..255: masking with 0xFF makes byte -1 compare
 * above 127 and print as 255.
 */
package core

import platform.ConstructorMarker

@kotlin.jvm.JvmInline
@TypeMethodMarker
@ApiMarker
value class UByteValue @MultiTargetMarker @ConstructorMarker constructor(val data: Byte) : Comparable<UByteValue> {
    override fun compareTo(other: UByteValue): Int = (data.toInt() and 0xFF).compareTo((other.data.toInt() and 0xFF))

    override fun toString(): String = (data.toInt() and 0xFF).toString()
}
