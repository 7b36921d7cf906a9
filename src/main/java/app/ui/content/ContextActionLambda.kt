package app.ui.content

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.driver3.openWhatsApp

/**
 * A click that needs only a context; kind picks it: 1 opens the app's notification settings (the notifications
 * screen's "open settings"), 4 and 5 reach driver support on WhatsApp (the code entry and the suspended account).
 */
class ContextActionLambda(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            else -> openWhatsApp(context)
        }
    }
}
