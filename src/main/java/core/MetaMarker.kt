package core

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class MetaMarker
