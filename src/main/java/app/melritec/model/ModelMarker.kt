package app.melritec.model

import kotlin.annotation.AnnotationRetention.BINARY

/**
 * 标记model注解
 */
@Retention(BINARY)
annotation class ModelMarker
