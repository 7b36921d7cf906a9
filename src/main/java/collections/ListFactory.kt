package collections

/** Invented holder of kotlin.collections Array.toList. */
object ListFactory {
    @JvmStatic fun <T> toList(items: Array<out T>): List<T> = items.toList()
}
