package app.driver2

import com.google.firebase.firestore.ListenerRegistration

/** Run when a listening channel closes: removes the snapshot listener. [kind] only tags the call site. */
class RegistrationCloser(private val registration: ListenerRegistration, private val kind: Int) : () -> Unit {
    override fun invoke() = registration.remove()
}
