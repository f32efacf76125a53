/*
 * On failure, nulls the shared sport month-list holder and ignores the error string passed in.
 */
package com.transsion.common.api

import com.transsion.common.bean.SportMonthList
import kotlin.jvm.internal.Ref

private class UserSportListFailureHandler(
    private val entity: Ref.ObjectRef<SportMonthList?>
) {

    operator fun invoke(it: String) {
        entity.element = null
    }

}
