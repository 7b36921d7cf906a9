@file:JvmName("TripMessages")

package localization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/**
 * A text stored with a trip's notification, as shown: when it names one of the app's strings, that string in
 * the device language; otherwise the text as stored.
 */
@Composable
fun localizedTripMessage(text: String): String {
    val context = LocalContext.current
    val id = remember(text) { if (text.isBlank()) 0 else context.resources.getIdentifier(text, "string", context.packageName) }
    return if (id != 0) stringResource(id) else text
}
