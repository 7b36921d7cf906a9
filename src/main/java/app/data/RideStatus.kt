package app.data

/** The end states of a trip in the driver's history. */
enum class RideStatus { COMPLETED, FAILED, CANCELLED, EXPIRED }
