package app.driver3

/**
 * One incentive offer of the driver: its [status] ("active" while it runs), the [weekdays] it
 * runs on (0 Monday … 6 Sunday; empty for every day) and its daily window from [startMinute]
 * up to, not including, [endMinute], in minutes from midnight.
 */
data class DriverIncentiveItem(
    val status: String = "",
    val weekdays: List<Int> = emptyList(),
    val startMinute: Int = 0,
    val endMinute: Int = 0,
)
