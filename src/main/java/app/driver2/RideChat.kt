package app.driver2

import java.util.Date

/** A ride's chat document (`rideChats/{rideId}`): both sides' messages and their character budgets. */
data class RideChat(
    val rideId: String,
    val passengerId: String,
    val driverId: String,
    val passengerName: String,
    val driverName: String,
    val messages: List<Map<String, Any?>>,
    val passengerCharsUsed: Int,
    val driverCharsUsed: Int,
    val charLimit: Int,
    val isLocked: Boolean,
    val createdAt: Date,
    val rideCompletedAt: Date?,
) {
    /** A locked chat is over; otherwise it stays open until 24 hours after the ride is completed. */
    fun isExpired(now: Date): Boolean =
        isLocked || rideCompletedAt?.let { (now.time - it.time) / 3_600_000.0 > 24 } ?: false
}
