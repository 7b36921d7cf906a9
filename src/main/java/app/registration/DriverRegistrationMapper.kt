package app.registration

import android.content.Context

/** Turns the driver's registration review into texts shown to the driver, from [context]'s resources. */
class DriverRegistrationMapper(val context: Context) {
    companion object {
        /** The status text, with the reviewer's reason on a line of its own when one was given. */
        @JvmStatic
        fun formatReason(description: String, reason: String?): String =
            if (reason.isNullOrBlank()) description else "$description\n${reason.trim()}"
    }
}
