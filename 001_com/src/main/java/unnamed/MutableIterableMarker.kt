package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

/** Marker for mutable iterables mapped from Java types. */
interface MutableIterableMarker : KMappedMarker
