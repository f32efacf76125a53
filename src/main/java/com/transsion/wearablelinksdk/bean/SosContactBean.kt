package com.transsion.wearablelinksdk.bean

/**
 * SOS紧急联系人
 * @property contactName 紧急联系人姓名
 * @property contactPhone 紧急联系人电话号码
 */
data class SosContactBean(
    val contactName: String,
    val contactPhone: String
)
