package lists

/** Invented holder of kotlin.collections listOf(vararg). */
object ListFactory {
    @JvmStatic fun <T> asList(items: Array<out T>): List<T> = listOf(*items)
}
