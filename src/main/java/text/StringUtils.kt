package text

/** Invented holder of kotlin.text isBlank. */
object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
