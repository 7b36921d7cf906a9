/*
 * Opens a support chat prefilled from string resources, trying the WhatsApp app scheme first and
 * the wa.me web link second.
 */
package app.driver3

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.seltetix.driver.R

fun openWhatsApp(context: Context) {
    val phone = context.getString(R.string.support_whatsapp_number).replace("+", "")
    // Encoding keeps spaces and ampersands in the message from breaking either query string.
    val message = Uri.encode(context.getString(R.string.whatsapp_support_message))
    val appUri = Uri.parse("whatsapp://send?phone=$phone&text=$message")
    val webUri = Uri.parse("https://wa.me/$phone?text=$message")
    val appIntent = Intent(Intent.ACTION_VIEW, appUri)
    val webIntent = Intent(Intent.ACTION_VIEW, webUri)
    // Fall back to the web link when the app cannot be opened
    runCatching { context.startActivity(appIntent) }.onFailure {
        runCatching { context.startActivity(webIntent) }
    }
}
