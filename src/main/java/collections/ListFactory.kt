package collections

/** Invented holder of kotlin.collections listOf(vararg) and Array.toList. */
object ListFactory {
    @JvmStatic fun <T> listOf(items: Array<out T>): List<T> = kotlin.collections.listOf(*items)
    @JvmStatic fun <T> toList(items: Array<out T>): List<T> = items.toList()
}
