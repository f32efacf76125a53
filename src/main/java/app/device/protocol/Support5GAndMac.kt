package app.device.protocol

/**
 * 是否支持5G 和 ap STA的mac地址
 *
 * [isSupport5G] 手表端是否支持5G的ap STA
 * [macAddress] mac地址
 */
data class Support5GAndMac(
    val isSupport5G: Boolean,
    val macAddress: String
) {

    /**
     * Prints the same fields in the same order as the constructor.
     */
    override fun toString(): String {
        return "Support5GAndMac(" +
                "isSupport5G=$isSupport5G" +
                ", macAddress=$macAddress" +
                ")"
    }
}
