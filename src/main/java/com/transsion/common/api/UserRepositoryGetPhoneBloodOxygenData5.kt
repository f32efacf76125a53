/*
 * Failure callback for the blood-oxygen request that logs the error message together with the
 * request's parameter map.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import java.util.TreeMap

private class UserRepositoryGetPhoneBloodOxygenData5(
    private val map: TreeMap<String, Any>,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        LogUtil.logError("UserRepository#getPhoneBloodOxygenData, request fail, params: $map, error: $it")
    }

}
