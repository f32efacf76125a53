/*
 * Range helpers: clamping a Long, re-stepping Int and Long ranges while keeping their direction,
 * and exclusive-end ranges that guard against underflow.
 */
package app.range

fun coerceInLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
    // An empty range is rejected; otherwise coerceInLong(15, 0, 10) gives 10 and coerceInLong(-3,
    // 0, 10) gives 0.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        value < minimumValue -> minimumValue
        value > maximumValue -> maximumValue
        else -> value
    }
}

infix fun IntRange.stepInt(step: Int): IntProgression {
    checkStepIsPositive(step > 0, step)
    return IntProgression(first, last, if (this.step > 0) step else -step)
}

infix fun LongRange.stepLong(step: Long): LongProgressionRange {
    checkStepIsPositive(step > 0, step)
    return LongProgressionRange(first, last, if (this.step > 0) step else -step)
}

infix fun Int.untilInt(end: Int): IntRange {
    // end - 1 would wrap at MIN_VALUE, so that end returns EMPTY; 0 untilInt 3 gives 0..2.
    if (end <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(this, end - 1)
}

infix fun Long.untilLong(end: Long): LongRange {
    if (end <= Long.MIN_VALUE) return LongRange.EMPTY
    return LongRange(this, end - 1)
}
