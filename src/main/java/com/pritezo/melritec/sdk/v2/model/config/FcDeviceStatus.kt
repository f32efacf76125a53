/*
 * Byte-array model built with size argument 4, declaring a StatusBit annotation.
 */
package com.pritezo.melritec.sdk.v2.model.config

import model2.BytesModel

class FcDeviceStatus(bytes: ByteArray?) : BytesModel(4, bytes) {

    @Retention(AnnotationRetention.BINARY)
    annotation class StatusBit
}
