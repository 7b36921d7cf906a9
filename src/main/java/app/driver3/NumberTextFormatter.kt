package app.driver3

/** Limits the digits typed into a field: a vehicle code keeps its first two, a phone number its first eleven. */
object NumberTextFormatter {
    fun formatDigits(count: Int, digits: String): String = app.text.NumberTextFormatter.format(count, digits)

    fun formatDigitsMax(maxLength: Int, digits: String): String = app.text.NumberTextFormatter.format(maxLength, digits)
}
