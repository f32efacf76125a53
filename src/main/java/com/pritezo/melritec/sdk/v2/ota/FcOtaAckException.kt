/*
 * Exception carrying the ack type that made an OTA step fail.
 */
package com.pritezo.melritec.sdk.v2.ota

import com.pritezo.melritec.sdk.exception.FcException

class FcOtaAckException(val ackType: FcACKTypeInfo) : FcException() {
}
