package unnamed;

/**
 * Marks a Kotlin read-only collection or iterator (Kotlin's KMappedMarker under another name).
 */
public interface IteratorMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
