package app.melritec.model

/**
 * Euid信息
 */
data class FcEuidInfo(
    /**
     * euid
     */
    val eudi: String,
    /**
     * 设备型号
     */
    val deviceModel: String,
    /**
     * 是否是4G设备
     */
    val is4G: Boolean,
)
