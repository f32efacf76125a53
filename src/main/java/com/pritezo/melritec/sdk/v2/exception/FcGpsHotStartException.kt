/*
 * Exception that carries one integer error code, exposed as errorCode and printed alone by
 * toString; the companion constants are named values for callers to compare that code against.
 */
package com.pritezo.melritec.sdk.v2.exception

import com.pritezo.melritec.sdk.exception.FcException

class FcGpsHotStartException(errorCode: Int) : FcException() {

    companion object {
        const val ERROR_DISCONNECTED = 0
        const val ERROR_UPDATING = 1
        const val ERROR_NOT_SUPPORT = 2
        const val ERROR_NOT_NECESSARY = 3
        const val ERROR_NOT_READY = 4

        const val ERROR_NO_EPO_INFO = 6
        const val ERROR_EPO_FILE = 7
        const val ERROR_REFRESH_FAIL = 8
        const val ERROR_REFRESH_TIMEOUT = 9
    }

    val errorCode: Int = errorCode

    override fun toString(): String {
        return "errorCode:$errorCode"
    }
}
