package app.driver3

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.seltetix.driver.R

// The parts of the card payment screen (AuthFormContent): the gateway's page, the header badge,
// the amount, the feature rows, the outcome line and the reopen button's label.

/**
 * The gateway's payment page for [url] in a web view. The callback URL the page ends on is read by
 * QiCardWebViewClient and reported to [onResult] as (order id, status).
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun EmbeddedView(url: String?, onResult: (String?, String?) -> Unit) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = QiCardWebViewClient(onResult)
                if (!url.isNullOrBlank()) loadUrl(url)
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}

/** The pill over the screen that says the card payment is a secure one. */
@Composable
fun HeaderBadgeContent() {
    Text(
        stringResource(R.string.card_secure),
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        style = MaterialTheme.typography.labelLarge
    )
}

/** The amount to pay, under its label. */
@Composable
fun AmountSummary(amount: Double) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.payment_amount_label), color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(formatFare(amount), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
    }
}

/** One promise of the payment: [icon] in the primary colour before [text]. */
@Composable
fun FeatureRow(icon: ImageVector, text: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(22.dp))
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The outcome of the payment: a tick, an hourglass or an error mark by [result], then [message]. */
@Composable
fun StatusIcon(result: OperationResult, message: String) {
    val (icon, tint) = when (result) {
        OperationResult.Success -> Icons.Filled.CheckCircle to MaterialTheme.colorScheme.primary
        OperationResult.Pending -> Icons.Filled.HourglassTop to MaterialTheme.colorScheme.onSurfaceVariant
        OperationResult.Failed -> Icons.Filled.Error to MaterialTheme.colorScheme.error
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(28.dp))
        Text(message, color = tint, style = MaterialTheme.typography.bodyLarge)
    }
}

/** The label of the button that opens the payment page again while the payment is checked. */
@Composable
fun OpenLinkButtonContent() {
    Text(stringResource(R.string.action_retry_link))
}
