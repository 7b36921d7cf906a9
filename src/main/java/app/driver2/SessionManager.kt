package app.driver2

import android.content.Context

/** The signed-in session's hold on the app: [unsubscribe] detaches what the session listens to, at sign-out. */
class SessionManager(val context: Context) {
    var unsubscribe: (() -> Unit)? = null
}
