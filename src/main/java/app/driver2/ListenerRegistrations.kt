package app.driver2

import com.google.firebase.firestore.ListenerRegistration

/** Run when a channel fed by two listeners closes: removes both. [kind] only tags the call site. */
class ListenerRegistrations(
    private val first: ListenerRegistration,
    private val second: ListenerRegistration,
    private val kind: Int = 0,
) : () -> Unit {
    override fun invoke() {
        first.remove()
        second.remove()
    }
}
