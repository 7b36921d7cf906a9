package reporting

import android.util.Log
import app.firebase.FirebaseProvider
import device.DeviceInfo
import java.util.Date

/**
 * Sends the app's errors to the backend's `error_reports` collection, tagged with the service name
 * and app version DriverApp sets at start. Reporting never throws: a failed send is only logged.
 */
object ErrorReporter {
    var serviceName: String = ""
    var appVersion: String = ""

    /** [at] is when the error happened (epoch ms), null when unknown; [screen] where it happened. */
    fun report(message: String, stack: String?, at: Long?, screen: String) {
        Log.e("ErrorReporter", "$serviceName $appVersion [$screen] $message${stack?.let { "\n$it" } ?: ""}")
        runCatching {
            FirebaseProvider.firestore().collection("error_reports").add(
                mapOf(
                    "service" to serviceName,
                    "appVersion" to appVersion,
                    "deviceId" to DeviceInfo.id,
                    "message" to message,
                    "stack" to stack,
                    "screen" to screen,
                    "at" to at?.let(::Date),
                    "reportedAt" to Date(),
                ),
            )
        }.onFailure { Log.w("ErrorReporter", "report not sent: ${it.message}") }
    }
}
