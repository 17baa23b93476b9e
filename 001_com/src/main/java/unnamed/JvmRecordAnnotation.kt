package unnamed

/**
 * Marker annotation for classes, kept in source only.
 */
@Target(AnnotationTarget.CLASS)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@SinceKotlin("1.5")
annotation class JvmRecordAnnotation
