/*
 * Immutable router settings for a connection: static IP choice and address, Wi-Fi frequency,
 * encryption byte, SSID and password, with explicit text output.
 */
package app.device.protocol

/**
 * 路由器信息
 *
 * [needSetStaticIp] 是否需要设置静态ip
 * [ip] 静态ip
 * [wifiFrequency] 路由器wifi频率
 * [encryptionType] 加密类型
 * [ssid] 路由器名称
 * [password] 路由器密码
 */
data class SsidInfo(
    val needSetStaticIp: Boolean,
    val ip: String,
    val wifiFrequency: Int,
    val encryptionType: Byte,
    val ssid: String,
    val password: String
) {
    /**
     * The label isNeedSetStaticIp differs from the property name needSetStaticIp, and every field,
     * password included, appears in the text.
     */
    override fun toString(): String {
        return "SsidInfo(" +
                "isNeedSetStaticIp=$needSetStaticIp" +
                ", ip=$ip" +
                ", wifiFrequency=$wifiFrequency" +
                ", encryptionType=$encryptionType" +
                ", ssid=$ssid" +
                ", password=$password" +
                ")"
    }
}
