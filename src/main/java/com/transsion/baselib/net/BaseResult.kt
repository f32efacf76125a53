/*
 * Serializable response wrapper; a call counts as successful only when flag is 1.
 */
package com.transsion.baselib.net

import java.io.Serializable

data class BaseResult<T>(
    val msg: String,
    val flag: Int,
    val ret: T?,
) : Serializable {
    val isSuccess
        get() = flag == 1

}
