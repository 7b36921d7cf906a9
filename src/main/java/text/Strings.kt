package text

/** Invented holder of kotlin.text.StringsKt functions (removePrefix takes the prefix first). */
object Strings {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun removePrefix(prefix: CharSequence, text: String): String = text.removePrefix(prefix)
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
}
