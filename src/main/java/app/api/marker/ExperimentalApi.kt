package app.api.marker

/**
 * 接口是否稳定，如果处于实验阶段，标记的类、方法，后续可能会被删除，或者有更改
 */
@RequiresOptIn
@MustBeDocumented
@Retention(value = AnnotationRetention.BINARY)
annotation class ExperimentalApi
