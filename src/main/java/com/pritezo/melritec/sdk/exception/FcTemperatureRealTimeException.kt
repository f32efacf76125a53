/*
 * Exception with an Int reason; the defined codes are 2, 3 and 4, and none is declared for 0 or 1.
 */
package com.pritezo.melritec.sdk.exception

class FcTemperatureRealTimeException (val reason :Int): FcException(){
    companion object{
        const val REASON_NOT_WORN = 2
        const val REASON_HYPERTHERMIA = 3
        const val REASON_HYPOTHERMIA = 4
    }
}
