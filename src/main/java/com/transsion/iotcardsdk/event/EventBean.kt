/*
 * Serializable event pairing a type id, default zero, with a device template.
 */
package com.transsion.iotcardsdk.event

import com.transsion.iotcardsdk.bean.IotCardTemplateBean

import java.io.Serializable

data class EventBean(
    val eventTypeId: Int = 0,
    val deviceBean: IotCardTemplateBean
) : Serializable {

}
