/*
 * Mutable contact entry with an id, name and phone number. Both SOS flags default to false when
 * omitted.
 */
package com.evmero.protocol.model.datas

data class Contact(
    var contactID: Int, //联系人的序号id
    var name: String, //联系人的名字
    var phoneNumber: String, //联系人的号码
    var isSettingSOS: Boolean = false,   //手表上是否有设置过SOS电话
    var isSupportSOS: Boolean = false //手表上是否支持SOS按钮配置
) {


    override fun toString(): String {
        return "Contact(contactID=$contactID, name=$name, phoneNumber=$phoneNumber, isSettingSOS=$isSettingSOS, isSupportSOS=$isSupportSOS)"
    }
}
