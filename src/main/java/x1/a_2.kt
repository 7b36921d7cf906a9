package x1

/** Shrunk list joining (fastJoinToString); a null separator, or bit 0 of [mask], means ", ". */
object a_2 {
    @JvmStatic
    fun <T> a(list: List<T>, separator: CharSequence?, transform: (T) -> CharSequence, mask: Int): String =
        list.joinToString(if (separator == null || mask and 1 != 0) ", " else separator, transform = transform)
}
