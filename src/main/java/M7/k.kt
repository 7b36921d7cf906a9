/*
 * Static Kotlin string helpers for Java callers.
 */
package M7

/** Shrunk holder of kotlin.text.StringsKt functions. */
object k {
    @JvmStatic fun W(text: CharSequence): Boolean = text.isBlank()
    /**
     * Returns text unchanged when it is already length or longer.
     */
    @JvmStatic fun Z(text: String, length: Int, padChar: Char): String = text.padStart(length, padChar)
    /**
     * The range is inclusive, so 0..2 yields three characters.
     */
    @JvmStatic fun g0(text: String, range: IntRange): String = text.substring(range)
    @JvmStatic fun l0(text: String): CharSequence = text.trim()
}
