package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The suspended account: why (the message for a known reason code, else the server's reason), until when, and two
 * actions: reach support, and try the account again.
 */
@Composable
fun AccountSuspendedScreen(reason: String?, suspendedUntil: Date?, onContactSupport: () -> Any?, onRetry: () -> Any?) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)) {
        Text(stringResource(R.string.account_suspended_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        reason?.let { Text(it) }
        suspendedUntil?.let { Text(stringResource(R.string.account_suspended_until, SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(it))) }
        Button(onClick = { onContactSupport() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.driver_support_title)) }
        OutlinedButton(onClick = { onRetry() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_retry)) }
    }
}
