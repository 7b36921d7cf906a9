package app.driver3

// Fetches the ride with the given id
class RideLoadCoroutine(
    private val rideId: String) {
    suspend operator fun invoke(): Any? {
        return AppStateHolder.rideApi.getRide(rideId)
    }
}
