/*
 * Draws the settings section as three action rows for navigation app, theme and language, plus a
 * switch row for flags, reading each current choice from its MutableState. Reading those values
 * during composition ties the rows to them, so changing a stored choice redraws its subtitle. Each
 * action row gets a callback built from a number and a click state, and the switch gets one built
 * from a number, the haptic controller and the context.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.driver.ActionCallback
import app.driver.ui.RideUiUtils
import flags.FlagIcons
import androidx.compose.ui.hapticfeedback.HapticFeedback
import language.DeviceInfo
import navigation.AddressFormatter
import theme.RideMapper
import com.seltetix.driver.R
import androidx.compose.ui.graphics.Color

class SettingsSectionContent(
    private val width: Color,
    private val controller: HapticFeedback?,
    private val context: Context?,
    private val navigationApp: MutableState<String>,
    private val onGoogleMaps: MutableState<Boolean>,
    private val themeState: MutableState<String>,
    private val onThemeClick: MutableState<Boolean>,
    private val languageState: MutableState<String>,
    private val onLanguageClick: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(sectionScope: ColumnScope): Unit {
        var icon = AddressFormatter.navigationIcon()
        var title = stringResource(R.string.settings_navigation)
        val currentNavApp = navigationApp.value
        // Values are matched exactly, and any value other than google_maps or waze shows the
        // in-app label.
        val navSubtitle = when (currentNavApp) {
            "google_maps" -> stringResource(R.string.nav_google_maps)
            "waze" -> stringResource(R.string.nav_waze)
            else -> stringResource(R.string.nav_in_app)
        }
        // remember has no keys, so the callback is built once and keeps the onGoogleMaps instance
        // seen on first composition.
        RideUiUtils.ActionRow(icon, title, navSubtitle, remember { FlagSetter(5, onGoogleMaps) }, width)

        icon = RideMapper.themeIcon()
        title = stringResource(R.string.theme_title)
        val currentTheme = themeState.value
        val themeSubtitle = when (currentTheme) {
            "light" -> stringResource(R.string.theme_light)
            "dark" -> stringResource(R.string.theme_dark)
            else -> stringResource(R.string.theme_system)
        }
        RideUiUtils.ActionRow(icon, title, themeSubtitle, remember { FlagSetter(6, onThemeClick) }, width)

        icon = DeviceInfo.languageIcon()
        title = stringResource(R.string.language)
        val currentLanguage = languageState.value
        // For example, kmr maps to the Kurmanji label, and any code not listed maps to the system
        // default.
        val langSubtitle = when (currentLanguage) {
            "ar" -> stringResource(R.string.language_arabic)
            "en" -> stringResource(R.string.language_english)
            "ckb" -> stringResource(R.string.language_sorani)
            "kmr" -> stringResource(R.string.language_kurmanji)
            else -> stringResource(R.string.language_system_default)
        }
        RideUiUtils.ActionRow(icon, title, langSubtitle, remember { FlagSetter(7, onLanguageClick) }, width)

        val flagIcon = FlagIcons.flagIcon()
        title = stringResource(R.string.please_see_flags_title)
        RideUiUtils.SwitchRow(
            flagIcon, title, flagState.value,
            remember(controller, context) { ActionCallback(17, controller, context) }, width, false
        )
    }
}
