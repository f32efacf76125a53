/*
 * Handles a failed step request: it logs the parameters and the error, then sets the shared step
 * list to null and the loop flag to false.
 */
package com.transsion.common.api

import com.transsion.common.bean.StepItem
import com.transsion.common.utils.LogUtil
import java.util.TreeMap
import kotlin.jvm.internal.Ref

class UserRepositoryGetStep5(
    private val map: TreeMap<String, Any?>,
    private val stepItemList: Ref.ObjectRef<MutableList<StepItem>?>,
    private val loop: Ref.BooleanRef
) : Function1<String, Unit> {

    override fun invoke(error: String) {
        LogUtil.logError("UserRepository#getStep, request fail, params: ${map}, error: ${error}")
        // A null list, unlike an empty one, shows the failure, and later addAll calls in
        // UserRepositoryGetStep3 do nothing.
        stepItemList.element = null
        loop.element = false
    }

}
