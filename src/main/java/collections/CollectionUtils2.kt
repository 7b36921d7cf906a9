package collections

/** Invented holder of kotlin.collections joinToString and toSet. */
object CollectionUtils2 {
    @JvmStatic fun toSet(items: Iterable<Any?>): Set<Any?> = items.toSet()

    /** joinToString$default with only the separator given (mask 62 leaves the rest at their defaults). */
    @JvmStatic fun joinToString(items: Iterable<Any?>, separator: CharSequence, prefix: CharSequence?,
        postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
