package app.driver3

/** Text tests the payment checks use. */
object TextChecks {
    /** Whether [text] is empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()
}
