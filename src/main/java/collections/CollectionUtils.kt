package collections

/** Invented holder of kotlin.collections collectionSizeOrDefault (the stdlib's own is internal). */
object CollectionUtils {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
