/*
 * Exception with an Int reason code: 0 for unknown, while 1 and 2 mark the ECG cases.
 */
package com.pritezo.melritec.sdk.exception

class FcSyncStartFailedException(val reason :Int) : FcException() {
    companion object{
        const val REASON_UNKNOWN = 0
        const val REASON_CHECKING_ECG = 1
        const val REASON_SAVING_ECG = 2
    }
}
