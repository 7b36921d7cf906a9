package w7

/** Shrunk holder of kotlin.collections listOf(vararg). */
object b_2 {
    @JvmStatic fun <T> U(items: Array<out T>): List<T> = listOf(*items)
}
