package markers

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD)
annotation class NonNull
