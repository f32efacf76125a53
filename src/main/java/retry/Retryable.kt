package retry

import app.annotation.MarkerMeta
import app.melritec.model.ModelMarker
import app.annotation.RuntimeMarker

/**
 * 用于标记类或方法的注解，保留到class文件中
 */
@RuntimeMarker
@ModelMarker
@MarkerMeta
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class Retryable
