package text

/** Invented holder of kotlin.text equals(other, ignoreCase). */
object TextCompare {
    @JvmStatic fun textEquals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
