/*
 * Clears the shared sport month-list holder by setting its element to null.
 */
package com.transsion.common.api

import com.transsion.common.bean.SportMonthList
import kotlin.jvm.internal.Ref

private class UserSportListClearTask(
    private val entity: Ref.ObjectRef<SportMonthList?>
) {

    suspend operator fun invoke() {
        entity.element = null
    }

}
