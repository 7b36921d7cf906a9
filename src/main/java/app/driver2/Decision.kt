package app.driver2

/** A quality gate's verdict on a location fix: [Accept] or [Reject], each with its reason. */
sealed interface Decision
