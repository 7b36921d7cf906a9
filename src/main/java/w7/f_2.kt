package w7

/** Shrunk holder of kotlin.collections.CollectionsKt functions (getOrNull takes the index first). */
object f_2 {
    @JvmStatic fun <T> F0(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> n0(index: Int, items: List<T>): T? = items.getOrNull(index)
    @JvmStatic fun <T> s0(items: List<T>): T = items.last()
}
