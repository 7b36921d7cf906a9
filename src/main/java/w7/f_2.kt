package w7

/** Shrunk holder of kotlin.collections.CollectionsKt functions (getOrNull takes the index first). */
object f_2 {
    @JvmStatic fun F0(items: Iterable<Any?>): Set<Any?> = items.toSet()
    @JvmStatic fun m0(items: List<Any?>): Any? = items.lastOrNull()
    @JvmStatic fun n0(index: Int, items: List<Any?>): Any? = items.getOrNull(index)
    @JvmStatic fun s0(items: List<Any?>): Any? = items.last()
}
