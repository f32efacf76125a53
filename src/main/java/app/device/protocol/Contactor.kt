package app.device.protocol

/**
 * 联系人数据类
 *
 * [phoneNumber] 电话号码
 * [name] 联系人姓名
 * [index] 联系人在联系人列表的索引
 */
data class Contactor(
    val phoneNumber: String,
    val name: String,
    val index: Int
) {

    /**
     * Single-line form listing phoneNumber, name and index in constructor order.
     */
    override fun toString(): String {
        return "Contactor(phoneNumber=$phoneNumber, name=$name, index=$index)"
    }
}
