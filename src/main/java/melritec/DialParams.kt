package melritec

fun sliceBlock(code: String): String {
    return if (code.length >= 10 * 7 + 6) code.substring(10 * 4 + 8, 10 * 5 + 6) else ""
}

// Combines two parts of the block with the 12-character header, dropping the header's leading zeros.
fun formatCode(code: String): String {
    if (code.length < 10 * 7 + 6) {
        return ""
    }
    val header = if (code.length >= 10 * 7 + 6) code.substring(0 * 8, 1 * 10 + 2) else ""
    val block = sliceBlock(code)
    val b1 = block.substring(5, 5 + 1)
    val b2 = block.substring(6, 6 + 2)
    val b = b1 + "" + b2
    val charStart = header.substring(0, 0 + 2)
    return if (charStart == "00") {
        "$b" + "  " + header.stripLeadingZeros()
    } else {
        "" + b + "" + header.substring(1 * 2).stripLeadingZeros() + "" + charStart
    }
}

// A string made only of '0' characters is returned unchanged.
fun String.stripLeadingZeros(): String {
    if (isEmpty()) {
        return this
    }

    var startIndex = 0
    for (i in indices) {
        if (this[i] != '0') {
            startIndex = i
            break
        }
    }
    return substring(startIndex)
}
