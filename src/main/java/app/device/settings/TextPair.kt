/*
 * Holds a pair of strings and a helper that shortens text so its encoded byte length fits a limit
 * without splitting a code point.
 */
package app.device.settings

class TextPair(
    val primary: String,
    val secondary: String,
) {
    object ByteLimit {
        /**
         * 按字节长度阶段字符窜
         *
         * @param maxBytes   最大字节长度
         * @param text 需要对比的文本
         * @return 截取后的文本，null表示不能截取
         */
        @JvmStatic
        fun truncateToByteLength(maxBytes: Int, text: String?): String? {
            if (text.isNullOrEmpty() || maxBytes <= 0) return null
            val textByteSize = text.toByteArray().size
            // The test is strict: text of exactly maxBytes bytes goes through the loop and is
            // returned whole by the equality check.
            if (textByteSize < maxBytes) {
                // 无需截取
                return text
            }
            // 有需要截取的文本
            var currentByteSize = 0
            var index = 0
            while (index < text.length) {
                // Stepping by charCount keeps surrogate pairs together.
                val charCount = Character.charCount(text.codePointAt(index))
                // Bytes are counted one code point at a time in the platform default charset.
                val byteSize = text.substring(index, index + charCount).toByteArray().size
                currentByteSize += byteSize
                if (currentByteSize == maxBytes) {
                    // 正好满足直接返回
                    return text.substring(0, index + charCount)
                }
                // With UTF-8 and maxBytes 4, "ab中" sums to 1, 2, then 5 bytes, so "ab" is
                // returned. If the first code point alone exceeds the limit, the result is null.
                if (currentByteSize > maxBytes) {
                    if (index != 0) {
                        return text.substring(
                            0,
                            index
                        )
                    }
                    return null
                }
                index += charCount
            }
            return text
        }
    }
}
