package util

/** Invented holder of kotlin.collections.CollectionsKt functions (sortedWith takes the comparator first). */
object CollectionUtils2 {
    @JvmStatic fun concat(first: Collection<Any?>, second: Iterable<Any?>): List<Any?> = first + second
    @JvmStatic fun firstOrNull(items: List<Any?>): Any? = items.firstOrNull()
    @JvmStatic fun lastOrNull(items: List<Any?>): Any? = items.lastOrNull()
    @JvmStatic fun sortedWith(comparator: Comparator<Any?>, items: Iterable<Any?>): List<Any?> = items.sortedWith(comparator)

    /** joinToString$default with only the separator given (mask 62 leaves the rest at their defaults). */
    @JvmStatic fun joinToString(items: Iterable<Any?>, separator: CharSequence, prefix: CharSequence?,
        postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
