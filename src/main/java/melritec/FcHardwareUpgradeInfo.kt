/*
 * Immutable value describing a hardware upgrade; remark is the only field that may be null.
 */
package melritec

import com.pritezo.melritec.sdk.bean.FcHardwareType

data class FcHardwareUpgradeInfo(

    val displayVersion: String,

    val remark: String?,

    val url: String,

    val type: FcHardwareType,

    val size: Long,

    val isForce: Boolean
)
