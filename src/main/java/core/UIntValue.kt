package core

import platform.ConstructorMarker

@kotlin.jvm.JvmInline
@TypeMethodMarker
@ApiMarker
value class UIntValue @MultiTargetMarker @ConstructorMarker constructor(val data: Int) : Comparable<UIntValue> {
    // Flipping the sign bit makes signed comparison order the values as unsigned
    override fun compareTo(other: UIntValue): Int = (data xor Int.MIN_VALUE).compareTo(other.data xor Int.MIN_VALUE)

    /**
     * Widening to Long before masking keeps the top bit: -1 prints 4294967295.
     */
    override fun toString(): String = (data.toLong() and 0xFFFFFFFFL).toString()
}
