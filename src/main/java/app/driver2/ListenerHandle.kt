package app.driver2

import com.google.firebase.firestore.ListenerRegistration

/** A snapshot listener's registration, removable directly or run as a channel's close block. [kind] only tags the call site. */
class ListenerHandle(private val registration: ListenerRegistration, private val kind: Int) : ListenerRegistration, () -> Unit {
    override fun remove() = registration.remove()
    override fun invoke() = registration.remove()
}
