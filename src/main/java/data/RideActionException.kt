package data

/** The backend refused a ride action by its rules (e.g. a chat message over the character quota). */
class RideActionException(message: String?, cause: Throwable? = null) : Exception(message, cause)
