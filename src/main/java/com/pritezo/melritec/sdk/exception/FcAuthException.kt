/*
 * Exception whose reason byte should be one of the three REASON constants, 1 to 3, though any byte
 * is accepted.
 */
package com.pritezo.melritec.sdk.exception

class FcAuthException(val reason: Byte) : FcException() {
    companion object {
        const val REASON_FAILED = 1.toByte()
        const val REASON_BIND_CANCEL = 2.toByte()
        const val REASON_BIND_TIMEOUT = 3.toByte()
    }
}
