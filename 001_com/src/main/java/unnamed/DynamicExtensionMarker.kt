/*
 * Marker annotation for functions and properties, kept in class files but not visible to
 * reflection.
 */
package unnamed

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.PROPERTY

@Target(FUNCTION, PROPERTY)
@Retention(BINARY)
internal annotation class DynamicExtensionMarker
