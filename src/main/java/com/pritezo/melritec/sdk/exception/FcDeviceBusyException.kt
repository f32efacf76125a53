/*
 * Exception with an Int reason; REASON_OTA, value 1, is the only code defined.
 */
package com.pritezo.melritec.sdk.exception

class FcDeviceBusyException(val reason :Int): FcException(){
    companion object{
        const val REASON_OTA = 1
    }
}
