package app.driver3

/** Why the passenger cancelled, as `rides/{id}.cancellationReason` stores it. */
sealed class CancellationReason

object NoReason : CancellationReason()
object BookedAlternativeReason : CancellationReason()
object ChangedPlansReason : CancellationReason()
object WaitingTooLongReason : CancellationReason()
object DriverTooFarReason : CancellationReason()
object OtherReason : CancellationReason()
object EmergencyReason : CancellationReason()
object PaymentIssueReason : CancellationReason()

/** A reason the passenger wrote (stored as `other:<text>`) or a code this version does not know. */
data class CustomReason(val text: String) : CancellationReason()

/** Who the cancellation is told as coming from. */
enum class RideCancellationKind { PassengerCancelled, GenericCancelled }

/** The cancellation the driver is told about. */
data class RideCancellationNotice(val kind: RideCancellationKind, val reason: CancellationReason)

/** A cancellation request of the driver that failed, shown on the ride sheet until the ride changes. */
data class CancellationErrorData(val message: String)

/** An alert about the current ride waiting to be shown to the driver. */
data class DriverRideAlert(val message: String)
