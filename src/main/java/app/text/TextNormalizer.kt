package app.text

/**
 * Brings typed text to ASCII digits: Arabic-Indic (٠-٩) and Extended Arabic-Indic (۰-۹) digits become
 * '0'-'9'; every other character is kept as it is.
 */
object TextNormalizer {
    @JvmStatic fun normalize(text: String): String = buildString(text.length) {
        for (ch in text) {
            append(
                when (ch) {
                    in '\u0660'..'\u0669' -> '0' + (ch - '\u0660')
                    in '\u06F0'..'\u06F9' -> '0' + (ch - '\u06F0')
                    else -> ch
                }
            )
        }
    }
}
