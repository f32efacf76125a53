/*
 * Marker annotation for fields and constructor parameters, kept in class files only.
 */
package app.melritec.model

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

@Retention(BINARY)
@Target(FIELD, VALUE_PARAMETER)
annotation class ParamAnnotation
