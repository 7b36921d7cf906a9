/*
 * Builds a composable that shows a centred, elevated card holding a spinning progress indicator
 * and one status line. Both MutableState arguments are read inside the returned lambda, so
 * changing either one recomposes the card with new text.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.AppCard
import app.ui.content.CardStyle
import com.seltetix.driver.R

/**
 * value chooses the message, and element is read only in the VERIFYING case, as the current
 * attempt number.
 */
internal fun verificationStatusCard(
    value: MutableState<VerificationStatus>,
    element: MutableState<Int>,
): @Composable () -> Unit = {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        AppCard(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            style = CardStyle.Elevated,
            elevation = 6.dp,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 22.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The indicator is indeterminate, so it spins whatever the status.
                CircularProgressIndicator()
                // While verifying, show the current attempt out of 40
                val text = if (value.value == VerificationStatus.VERIFYING) {
                    // Fills the verification_attempt format with element.value and the fixed total
                    // 40, so element 3 gives attempt 3 of 40.
                    stringResource(R.string.verification_attempt, element.value, 40)
                } else {
                    // Every other VerificationStatus shows the general in-progress message with no
                    // count.
                    stringResource(R.string.verification_in_progress)
                }
                Text(text, style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
