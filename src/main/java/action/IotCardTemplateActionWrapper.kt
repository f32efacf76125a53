/*
 * Data holder pairing an action type string with an optional card template bean.
 */
package action

import com.transsion.iotcardsdk.bean.IotCardTemplateBean

data class IotCardTemplateActionWrapper(
    val actionType: String,
    val controlAction: IotCardTemplateBean?
)
