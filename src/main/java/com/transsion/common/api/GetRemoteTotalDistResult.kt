/*
 * Stores the total-distance bean in the shared result holder, overwriting it even with null.
 */
package com.transsion.common.api

import com.transsion.common.bean.SportDistanceBean
import kotlin.jvm.internal.Ref

internal fun onRemoteTotalDistResult(
    bean: SportDistanceBean?,
    result: Ref.ObjectRef<SportDistanceBean?>
) {
    result.element = bean
}
