/*
 * Renders the driver registration screen as a scrolling column over a gradient background and
 * picks one of three layouts from shared mutable state. While loading, and before content has been
 * shown, only a loading text appears. Otherwise, a set ad image URL shows only the ad banner card.
 * With no ad URL, the screen shows the page info card, a status hint for some registration
 * statuses, and the registration form card. The launcher, registration data and form state are
 * passed unchanged to the form content.
 */
package app.driver3

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.CardStyleText
import app.cards.StyledCard
import app.driver.ui.InfoCard
import app.driver.ui.InfoText
import app.ui.content.CardStyle
import app.theme.ThemeColors as StatusPalette
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.DriverRegistrationStatus
import com.seltetix.driver.R

@Composable
internal fun DriverRegistrationContent(
    contentPadding: PaddingValues,
    backgroundBrush: Brush,
    cardTitleColor: Color,
    cardBodyColor: Color,
    cardAccentColor: Color,
    isLoading: MutableState<Boolean>,
    showContent: MutableState<Boolean>,
    adImageUrl: MutableState<String?>,
    registrationData: MutableState<DriverRegistrationData?>,
    statusPalette: StatusPalette,
    launcher: ManagedActivityResultLauncher<String, Uri?>,
    formState: MutableState<Boolean>,
    formMessage: MutableState<String?>
) {
    Box(Modifier.fillMaxSize().background(backgroundBrush)) {
        // contentPadding is applied outside the scroll container and the 16/20 dp padding inside
        // it, so only the inner padding scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Both flags matter: once showContent is true, a later reload that sets isLoading
            // keeps the existing content instead of falling back to the loading text.
            if (isLoading.value && !showContent.value) {
                CardStyleText(
                    stringResource(R.string.registration_loading),
                    Modifier.fillMaxWidth(),
                    contentDescription = stringResource(R.string.content_desc_loading)
                )
            } else if (adImageUrl.value != null) {
                // A non-null ad URL replaces the whole registration page, form included, with the
                // banner on an error-tinted card.
                StyledCard(
                    modifier = Modifier.fillMaxWidth(),
                    style = CardStyle.Standard,
                    containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.55f),
                    borderColor = MaterialTheme.colorScheme.error.copy(alpha = 0.22f)
                ) {
                    AdBanner(adImageUrl)
                }
            } else {
                InfoCard(
                    title = stringResource(R.string.registration_page_title),
                    body = stringResource(R.string.registration_page_body),
                    titleColor = cardTitleColor,
                    bodyColor = cardBodyColor,
                    accentColor = cardAccentColor
                )

                // Nothing is added here while registration data is null; only rejected,
                // more_info_needed and pending statuses produce a hint.
                registrationData.value?.let { registration ->
                    when (registration.status) {
                        DriverRegistrationStatus.rejected, DriverRegistrationStatus.more_info_needed -> {
                            // A missing or blank rejection reason falls back to the
                            // admin_instruction_update_document_successfully string.
                            val explanation = registration.rejectionReason?.takeIf { it.isNotBlank() }
                                ?: stringResource(R.string.admin_instruction_update_document_successfully)
                            InfoText(explanation, statusPalette.rejected)
                        }
                        DriverRegistrationStatus.pending -> {
                            InfoText(
                                stringResource(R.string.registration_status_action),
                                statusPalette.pending
                            )
                        }
                        else -> Unit
                    }
                }

                StyledCard(
                    modifier = Modifier.fillMaxWidth(),
                    style = CardStyle.Standard,
                    shape = RoundedCornerShape(20.dp),
                    containerColor = cardBodyColor,
                    borderColor = cardAccentColor
                ) {
                    // Gets the shared state objects themselves rather than their current values,
                    // so the form content can read and update them.
                    RegistrationCardContent(
                        launcher,
                        cardTitleColor,
                        registrationData,
                        showContent,
                        formState,
                        formMessage
                    )
                }
            }
        }
    }
}
