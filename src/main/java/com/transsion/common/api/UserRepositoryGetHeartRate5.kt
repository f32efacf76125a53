package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import java.util.TreeMap

private class UserRepositoryGetHeartRate5(
    private val map: TreeMap<String, Any>,
) : Function1<String, Unit> {

    /**
     * A failure is only logged, with the request params; no result is set.
     */
    override fun invoke(it: String) {
        LogUtil.logError("UserRepository#getHeartRate, request fail, params: $map, error: $it")
    }

}
