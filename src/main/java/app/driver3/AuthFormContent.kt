package app.driver3

import payment.LinkInfo
import payments.RefreshCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import app.ui.content.CardStyle
import app.ui.components.AppCard
import C.appButton as PrimaryButton
import com.seltetix.driver.R

/** Fills the scaffold body: inspection host when a URL exists, otherwise the status column. */
class AuthFormContent(
        private val authViewModel: RefreshCallback,
        private val scope: CoroutineScope,
        private val postLoginInspectionActive: MutableState<Boolean>,
        private val inspectionWebData: MutableState<LinkInfo?>,
        private val context: Context,
        private val onPrimaryAction: (LinkInfo?) -> Unit,
        private val errorText: String,
        private val onLinkError: Double,
        private val email: String,
        private val inspectionGate: MutableState<VerificationStatus>,
        private val password: MutableState<Boolean>,
        private val authMenuExpanded: MutableState<String?>,
        private val authBusy: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Needs both the active flag and a non-blank URL. An active flag with a null or blank URL
        // falls through to the status column.
        if (postLoginInspectionActive.value &&
            inspectionWebData.value?.url.isNullOrBlank().not()) {
            // Keyed only on authViewModel and scope, so the callback is rebuilt only when one of
            // those changes.
            val statusCallback = remember(authViewModel, scope) {
                PaymentStatusCallback(authViewModel, scope, postLoginInspectionActive)
            }
            EmbeddedView(
                inspectionWebData.value!!.url,
                statusCallback
            )
            // Returning here keeps the status column from also being drawn under the embedded
            // view.
            return
        }
        Column(
            Modifier.fillMaxSize().padding(paddingValues).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // A 999.dp corner radius is larger than any badge height, so the surface always
            // renders as a pill.
            Surface(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(999.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
            ) {
                HeaderBadgeContent()
            }
            AppCard(
                style = CardStyle.Elevated,
                shape = RoundedCornerShape(14.dp),
                containerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.08f),
                elevation = 3.dp,
            ) {
                AmountSummary(onLinkError)
            }
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                FeatureRow(Icons.Filled.Lock, stringResource(R.string.verification_feature_secure))
                FeatureRow(L4.a_2.A(), stringResource(R.string.verification_feature_private))
                FeatureRow(a.a_2.y(), stringResource(R.string.verification_feature_fast))
            }
            // The weighted spacer takes the leftover height and pushes the status block to the
            // bottom of the column.
            Spacer(Modifier.weight(1f))
            // The retry button and the busy-state text button share this one remembered lambda.
            val openLink: () -> Unit = remember(inspectionWebData, context) {
                { openInspectionLink(inspectionWebData, context) }
            }
            when (inspectionGate.value) {
                VerificationStatus.COMPLETED -> {
                    StatusIcon(OperationResult.Success, stringResource(R.string.verification_completed))
                    val continueLabel = stringResource(R.string.action_continue)
                    val onContinue: () -> Unit = remember(inspectionWebData, onPrimaryAction) {
                        { completeInspection(password, inspectionWebData, onPrimaryAction) }
                    }
                    PrimaryButton(continueLabel, onContinue, Modifier.fillMaxWidth())
                }
                // CANCELLED shows errorText. FAILED and EXPIRED show authMenuExpanded's value,
                // falling back to a string resource when it is null.
                VerificationStatus.FAILED, VerificationStatus.CANCELLED, VerificationStatus.EXPIRED -> {
                    val message = if (inspectionGate.value == VerificationStatus.CANCELLED) {
                        errorText
                    } else {
                        authMenuExpanded.value ?: stringResource(R.string.payment_failed)
                    }
                    StatusIcon(OperationResult.Failed, message)
                    // Retry stays disabled while the link URL is null or blank, because there
                    // would be nothing to open.
                    PrimaryButton(
                        stringResource(R.string.action_retry_link),
                        openLink,
                        Modifier.fillMaxWidth(),
                        enabled = !inspectionWebData.value?.url.isNullOrBlank(),
                        height = 52.dp,
                    )
                }
                else -> {
                    // Any other status shows the start button while idle. While authBusy is set,
                    // it shows a spinner plus a way to reopen the link.
                    if (!authBusy.value) {
                        val startLabel = stringResource(R.string.verification_start)
                        val onStart: () -> Unit = remember(inspectionWebData, scope, authViewModel, onLinkError, email, openLink) {
                            { startInspection(openLink, inspectionWebData, scope, authBusy, authViewModel, onLinkError, email) }
                        }
                        PrimaryButton(startLabel, onStart, Modifier.fillMaxWidth(), height = 52.dp)
                    } else {
                        CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                        Text(
                            stringResource(R.string.verification_in_progress),
                            Modifier.align(Alignment.CenterHorizontally),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // Reopens the same link during the busy state and is disabled without a
                        // URL.
                        TextButton(
                            onClick = openLink,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            enabled = !inspectionWebData.value?.url.isNullOrBlank(),
                        ) {
                            OpenLinkButtonContent()
                        }
                    }
                }
            }
        }
    }
}
