package M7

/** Shrunk holder of kotlin.text take (arguments in the shrunk order: count, then text). */
object l_2 {
    @JvmStatic fun o0(n: Int, text: String): String = text.take(n)
}
