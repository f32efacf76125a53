/*
 * Pairs a peripheral with an integer request type, marked by a nested annotation kept in class
 * files but not visible to reflection.
 */
package app.melritec.model

import com.pritezo.melritec.sdk.v2.model.special.FcPeripheral
import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

data class FcPeripheralRequest constructor(
    val peripheral: FcPeripheral,

    @PropertyAnnotation
    val requestType: Int
){
    @Retention(BINARY)
    @Target(FIELD, VALUE_PARAMETER)
    annotation class PropertyAnnotation
}
