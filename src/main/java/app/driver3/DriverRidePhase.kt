package app.driver3

/** The driver's phase of a ride, one per active ride status (driverAssigned … paymentConfirmed). */
enum class DriverRidePhase { AcceptedHeadingPickup, WaitingRider, EnRoute, AwaitingPayment, PaymentReceived }
