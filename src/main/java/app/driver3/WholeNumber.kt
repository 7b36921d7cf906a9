package app.driver3

/** A number shown without fraction and with thousands grouped, as amounts are (formatAmount). */
fun formatWholeNumber(value: Double): String = formatAmount(value)
