package util

/** Invented holder of kotlin.collections.CollectionsKt functions (sortedWith takes the comparator first). */
object CollectionUtils2 {
    @JvmStatic fun <T> concat(first: Collection<T>, second: Iterable<T>): List<T> = first + second
    @JvmStatic fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()
    @JvmStatic fun <T> lastOrNull(items: List<T>): T? = items.lastOrNull()
    @JvmStatic fun <T> sortedWith(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)

    /** joinToString$default with only the separator given (mask 62 leaves the rest at their defaults). */
    @JvmStatic fun joinToString(items: Iterable<Any?>, separator: CharSequence, prefix: CharSequence?,
        postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
