package app.melritec.model

import kotlin.annotation.AnnotationRetention.BINARY

/**
 * 注解示例
 */
@Retention(BINARY)
annotation class ModelAnnotation()
