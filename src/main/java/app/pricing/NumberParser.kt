package app.pricing

/** Reads amounts stored as numbers or as text ("1500", "1,500.5"). */
class NumberParser {
    fun parse(value: Any?): Double? = when (value) {
        is Number -> value.toDouble()
        is String -> value.replace(",", "").trim().toDoubleOrNull()
        else -> null
    }

    companion object {
        fun readDouble(parser: NumberParser, value: Any?): Double? = parser.parse(value)
    }
}
