/*
 * Builds a settings screen: a brush-painted background under a scrolling column that holds a
 * header, a personal settings section, an actions section and an about line. The caller owns all
 * the form state holders. They and the controller pass through unchanged to
 * PersonalSettingsSection. The back and continue callbacks go only to SettingsActions, so the
 * column itself neither reads nor writes state.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R
import app.driver.ui.RideUiUtils

@Composable
private fun SettingsScreenContent(
    padding: PaddingValues,
    backgroundBrush: Brush,
    primaryColor: Color,
    secondaryColor: Color,
    tertiaryColor: Color,
    controller: O0.a_2,
    context: Context,
    nameState: androidx.compose.runtime.MutableState<String>,
    emailState: androidx.compose.runtime.MutableState<String>,
    phoneState: androidx.compose.runtime.MutableState<String>,
    vehicleState: androidx.compose.runtime.MutableState<String>,
    termsState: androidx.compose.runtime.MutableState<Boolean>,
    cityState: androidx.compose.runtime.MutableState<String>,
    langState: androidx.compose.runtime.MutableState<String>,
    onBack: () -> Unit,
    onContinue: () -> Unit
) {
    // The background sits on the outer Box, so it fills the whole screen, including the inset
    // area, and stays still while the content scrolls.
    Box(modifier = Modifier.fillMaxSize().background(backgroundBrush)) {
        // The scaffold padding is applied before the scroll, so the insets stay fixed. The 16/20
        // dp padding comes after it, so it scrolls with the content. spacedBy puts 24 dp between
        // the header, both sections and the about line.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The header takes the three theme colors in primary, secondary, tertiary order.
            RideUiUtils.screenHeader(
                stringResource(R.string.driver_personal_settings_title),
                stringResource(R.string.driver_personal_settings_subtitle),
                primaryColor,
                secondaryColor,
                tertiaryColor
            )

            // This section reuses the header's title string as its own heading.
            RideUiUtils.sectionFor(stringResource(R.string.driver_personal_settings_title), secondaryColor, tertiaryColor) {
                PersonalSettingsSection(
                    primaryColor, controller, context, nameState, emailState, phoneState, vehicleState,
                    termsState, cityState, langState
                )
            }

            RideUiUtils.sectionFor(stringResource(R.string.driver_personal_actions_title), secondaryColor, tertiaryColor) {
                SettingsActions(onBack, primaryColor, onContinue)
            }

            // The version text and number are literal format arguments to the resource, so they
            // change only when edited here. The 0.6 alpha dims the line against the surface color.
            Text(
                text = stringResource(R.string.driver_settings_about, "1.3.2", 8),
                modifier = Modifier.padding(start = 12.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
