package app.text

/**
 * Cuts typed or stored text to size: format keeps at most the first [maxLength] characters (an input
 * field's limit), lastDigits keeps the last [count] (a masked phone suffix for the log).
 */
object NumberTextFormatter {
    @JvmStatic fun format(maxLength: Int, text: String): String = text.take(maxLength)

    @JvmStatic fun lastDigits(count: Int, text: String): String = text.takeLast(count)
}
