/*
 * Holds limits a watch reports for desktop customization: style, font and picture counts, pixel
 * bounds, picture size and accepted format bytes.
 */
package app.device.protocol

data class WatchDeskTopSupportFeature(
    val maxDestTopStyleNumber: Int,
    val maxFontSize: Int,
    val maxFontStyleNumber: Int,
    val maxSelfPictureNumber: Int,
    val maxHorizontalPixel: Long,
    val maxVerticalPixel: Long,
    val maxPictureSize: Long,
    val supportPictureFormatsType: ByteArray
) {

    /**
     * contentToString prints the format bytes themselves, e.g. [1, 2], where the array's own
     * toString gives only a type and hash; equals and hashCode still compare the array by
     * reference.
     */
    override fun toString(): String {
        return "WatchDeskTopSupportFeature(" +
                "maxDestTopStyleNumber=$maxDestTopStyleNumber" +
                ", maxFontSize=$maxFontSize" +
                ", maxFontStyleNumber=$maxFontStyleNumber" +
                ", maxSelfPictureNumber=$maxSelfPictureNumber" +
                ", maxHorizontalPixel=$maxHorizontalPixel" +
                ", maxVerticalPixel=$maxVerticalPixel" +
                ", maxPictureSize=$maxPictureSize" +
                ", supportPictureFormatsType=${supportPictureFormatsType.contentToString()}" +
                ")"
    }
}
