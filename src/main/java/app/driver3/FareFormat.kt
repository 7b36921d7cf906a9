package app.driver3

import app.ui.details.DetailRow

/** A fare as the ride screens show it: whole dinars with a thousands separator, then the currency. */
fun formatFare(amount: Double): String = "${DetailRow.formatAmount(amount)} IQD"

/** A figure (a price, a distance in metres) as whole units with a thousands separator. */
fun formatNumber(value: Double): String = DetailRow.formatAmount(value)
