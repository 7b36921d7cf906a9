/*
 * Builds a driver's earnings summary for the current Monday-started week from Firestore. It
 * fetches two things concurrently in the caller's scope: the driver's completed rides since Monday
 * midnight and the driver's user document. Each ride is then added to seven Monday-first daily
 * buckets of earnings, ride count and hours, and rides falling on today are also totalled
 * separately. The acceptance rate and rating come from the user document, and the rating falls
 * back to the rides' own ratings.
 */
package app.driver2

import com.google.firebase.firestore.Query
import com.seltetix.core.models.DriverEarnings
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.tasks.await

class EarningsSummaryBuilder(
    private val owner: EarningsRepository,
    private val driverId: String
) : suspend (CoroutineScope) -> DriverEarnings {
    override suspend fun invoke(scope: CoroutineScope): DriverEarnings = build(scope)

    /**
     * Takes a continuation argument, ignores it, and builds the same object as the two-argument
     * constructor.
     */
    constructor(owner: EarningsRepository, driverId: String, continuation: kotlin.coroutines.Continuation<*>?) :
        this(owner, driverId)

    suspend fun build(scope: CoroutineScope): DriverEarnings {
        // This week's Monday (the week starts on Monday whatever the locale), set to midnight.
        val weeklyStart = java.util.Calendar.getInstance().apply {
            firstDayOfWeek = java.util.Calendar.MONDAY
            set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY)
            set(java.util.Calendar.HOUR_OF_DAY, 0)
            set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0)
            set(java.util.Calendar.MILLISECOND, 0)
        }

        // Both queries start before either is awaited, so they run in parallel; a failure in
        // either surfaces when its result is awaited.
        val ridesTask = scope.async {
            owner.db.collection("rides")
                .whereEqualTo("driverId", driverId)
                .whereEqualTo("status", RideStatus.completed.name)
                .whereGreaterThanOrEqualTo("completedAt", weeklyStart.time)
                .orderBy("completedAt", Query.Direction.DESCENDING)
                .get()
                .await()
        }

        val userTask = scope.async {
            owner.db.collection("users").document(driverId).get().await()
        }

        val rideSnapshot = ridesTask.await()
        // Rides whose documents fail to map to Ride are dropped, and the rest are passed through
        // StringResources.normalizeRide.
        val rides = rideSnapshot.documents.mapNotNull { doc ->
            doc.toObject(Ride::class.java)?.let { ride -> StringResources.normalizeRide(ride) }
        }
        val userSnapshot = userTask.await()

        // Index 0 is Monday and index 6 is Sunday, matching dayIndex below.
        val weekly = MutableList(7) { 0.0 }
        val ridesByDay = MutableList(7) { 0 }
        val hoursByDay = MutableList(7) { 0.0 }
        var todayTotal = 0.0
        var todayRidesCount = 0
        var todayHours = 0.0

        val today = Calendar.getInstance()

        rides.forEach { ride ->
            val fare = ride.finalFare ?: ride.estimatedFare
            // Earnings come from the first available source: the payout, then fare minus
            // commission floored at zero, then the whole fare. For example, a fare of 20 with
            // commission 5 gives 15, while commission 25 gives 0.
            val earnings = ride.payoutAmount ?: ride.commissionAmount?.let { fare - it }?.coerceAtLeast(0.0) ?: fare
            val timestamp = ride.completedAt ?: ride.createdAt
            val calendar = Calendar.getInstance().apply { time = timestamp }
            // Monday-first index into the weekly lists
            val dayIndex = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> 0
                Calendar.TUESDAY -> 1
                Calendar.WEDNESDAY -> 2
                Calendar.THURSDAY -> 3
                Calendar.FRIDAY -> 4
                Calendar.SATURDAY -> 5
                Calendar.SUNDAY -> 6
                else -> 0
            }
            // Duration comes from the first available source: completed minus started in hours (a
            // negative gap counts as 0), then duration, then estimatedDuration, both treated as
            // seconds. For example, 5400 seconds gives 1.5 hours.
            val durationHours = if (ride.startedAt != null && ride.completedAt != null) {
                ((ride.completedAt!!.time - ride.startedAt!!.time).coerceAtLeast(0L) / 3600000.0)
            } else if (ride.duration != null && ride.duration!! > 0.0) {
                ride.duration!! / 3600.0
            } else if (ride.estimatedDuration != null && ride.estimatedDuration!! > 0.0) {
                ride.estimatedDuration!! / 3600.0
            } else {
                0.0
            }
            // A ride with no usable duration still counts as half an hour online.
            val hoursValue = if (durationHours > 0) durationHours else 0.5

            weekly[dayIndex] = weekly[dayIndex] + earnings
            ridesByDay[dayIndex] = ridesByDay[dayIndex] + 1
            hoursByDay[dayIndex] = hoursByDay[dayIndex] + hoursValue

            // Today is matched by year and day-of-year in the device's default time zone.
            val isToday = calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
            if (isToday) {
                todayTotal += earnings
                todayRidesCount += 1
                todayHours += hoursValue
            }
        }

        // A missing or non-map acceptanceStats yields 0 offers and a 0.0 rate. For example, 8
        // accepts of 10 offers gives 0.8.
        val acceptance = userSnapshot.get("acceptanceStats") as? Map<*, *>
        val offers = (acceptance?.get("offers") as? Number)?.toInt() ?: 0
        val accepts = (acceptance?.get("accepts") as? Number)?.toInt() ?: 0
        val acceptanceRate = if (offers > 0) accepts.toDouble() / offers else 0.0

        // The stored user rating wins; otherwise the rides' ratings are averaged, and an empty
        // list's NaN average becomes 0.0.
        val avgRating = userSnapshot.getDouble("rating") ?: rides.mapNotNull { it.rating?.toDouble() }.average().takeIf { !it.isNaN() } ?: 0.0

        return DriverEarnings(
            todayEarnings = todayTotal,
            todayTrips = todayRidesCount,
            todayOnlineHours = todayHours,
            weeklyEarnings = weekly,
            weeklyRides = ridesByDay,
            weeklyHours = hoursByDay,
            acceptanceRate = acceptanceRate,
            rating = avgRating
        )
    }
}
