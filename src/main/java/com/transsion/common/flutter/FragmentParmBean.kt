/*
 * Bundles a view's type, padeID and viewId; toKey joins them in that order, e.g. "a:p1:7".
 */
package com.transsion.common.flutter

data class FragmentParmBean(
    val type: String,
    val viewId: Int,
    val padeID: String,
) {
    fun toKey(): String {
        return "$type:$padeID:$viewId"
    }
}
