package app.driver3

/** The account whose email is being checked: the signed-in user's [uid] and the [email] the code went to. */
data class SessionState(val uid: String? = null, val email: String = "")
