/*
 * Runs the first-launch setup as two steps on one screen: a country list, then language and theme
 * options, with one Continue button that moves forward and finally commits. Every choice lives in
 * remembered state until that last press. Then DeferredAction hands the choices to
 * FirstLaunchSaver, which writes them as preferences, updates the shared in-memory language and
 * theme, applies the app locale, and only then flips the done flag the caller watches.
 */
package app.driver3

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import app.driver.ui.RideUiUtils
import app.ui.common.AppUiUtils
import com.seltetix.driver.R

/**
 * Acts as a four-string callback, so DeferredAction can call it with the country ISO code, dial
 * code, language tag and theme value, in that order.
 */
private class FirstLaunchSaver(private val context: Context, private val doneState: MutableState<Boolean?>) : (String, String, String, String) -> Unit {
    override fun invoke(countryIso: String, countryDialCode: String, language: String, theme: String) {
        AppUiUtils.saveStringPreference(context, "driver.settings.countryIso", countryIso)
        AppUiUtils.saveStringPreference(context, "driver.auth.countryDialCode", countryDialCode)
        AppUiUtils.saveStringPreference(context, "driver.settings.language", language)
        AppUiUtils.saveStringPreference(context, "driver.settings.theme", theme)
        AppUiUtils.saveBooleanPreference(context, "driver.firstLaunchSetup.completed", true)
        // These shared values are also what FirstLaunchSetup seeds its language and theme choices
        // from, so a later run of the setup opens on what was saved here.
        AppLocalePreferences.language.value = language
        AppLocalePreferences.theme.value = theme
        // The value "system" maps to an empty locale list, which makes AppCompat follow the device
        // locale. Any other value is parsed as a language tag, such as "ckb".
        AppCompatDelegate.setApplicationLocales(if (language == "system") LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(language))
        // Set last, so whoever observes the flag sees it only after every step above has run.
        doneState.value = true
    }
}

/**
 * The first-launch setup, which the root content shows before the phone entry while [done] is false. First the
 * countries (ItemListContent rows; Iraq until another is picked), then the language and theme choices (the settings'
 * options); its last Continue saves the four choices through FirstLaunchSaver (DeferredAction kind 1) and sets [done].
 */
@Composable
fun FirstLaunchSetup(done: MutableState<Boolean?>) {
    val context = LocalContext.current
    val countries = PhoneCountryCodes.dialCodes
    // Throws NoSuchElementException if the dial-code list has no entry with iso "IQ". remember
    // keeps the current pick across recompositions.
    val country = remember { mutableStateOf(countries.first { it.iso == "IQ" }) }
    // Seeded from the current shared values, so the options open on whatever is already in effect.
    val language = remember { mutableStateOf(AppLocalePreferences.language.value) }
    val theme = remember { mutableStateOf(AppLocalePreferences.theme.value) }
    val choosingCountry = remember { mutableStateOf(true) }
    // Back is intercepted only on the options step, where it returns to the countries. On the
    // country step the system handles it as usual.
    BackHandler(!choosingCountry.value) { choosingCountry.value = true }
    // A row hands on its dial code (ValueCallbackAction2 kind 0); a code several countries share picks the first of them.
    val onCountry = remember { { dialCode: String -> country.value = countries.first { it.dialCode == dialCode } } }
    // The initial index is used only when the state is first created, so the list opens at the
    // preselected country. Because the state is held out here, the scroll position survives a trip
    // to the options step and back.
    val listState = rememberLazyListState(countries.indexOf(country.value))
    val title: @Composable (Int) -> Unit = { Text(stringResource(it), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium) }
    // safeDrawingPadding keeps both steps and the button clear of system bars and cutouts.
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).safeDrawingPadding()) {
        if (choosingCountry.value) {
            Column(Modifier.padding(16.dp)) {
                title(R.string.country)
                Text(stringResource(R.string.country_subtitle), style = MaterialTheme.typography.bodyMedium)
            }
            val rows = ItemListContent(countries, country.value.iso, MaterialTheme.colorScheme.primary, onCountry, LocalConfiguration.current.locales[0])
            // weight(1f) lets the list fill the height left over, keeping the Continue button
            // pinned below it.
            LazyColumn(Modifier.weight(1f).fillMaxWidth(), listState, PaddingValues(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // items hands each index to rows, the item content built from the same countries
                // list.
                items(countries.size, itemContent = rows)
            }
        } else {
            // Each option becomes (label, stored value, selected), where selected is true only for
            // the entry equal to the current choice.
            val languages = listOf(R.string.language_label_arabic to "ar", R.string.language_label_english to "en",
                R.string.language_label_sorani to "ckb", R.string.language_label_kurmanji to "kmr", R.string.language_label_system to "system")
                .map { (label, value) -> Triple(stringResource(label), value, language.value == value) }
            val themes = listOf(R.string.theme_option_system to "system", R.string.theme_option_light to "light", R.string.theme_option_dark to "dark")
                .map { (label, value) -> Triple(stringResource(label), value, theme.value == value) }
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
                title(R.string.language)
                // The picked value arrives untyped and is cast back to its String tag before being
                // stored.
                RideUiUtils.OptionList(languages, { language.value = it as String }, currentComposer, 0)
                title(R.string.theme_title)
                RideUiUtils.OptionList(themes, { theme.value = it as String }, currentComposer, 0)
            }
        }
        // The first press only leaves the country step, and the next press commits. It passes the
        // language and theme state holders, not their current values.
        Button(onClick = {
            if (choosingCountry.value) choosingCountry.value = false
            else DeferredAction(FirstLaunchSaver(context, done), country.value, language, theme, 1).invoke()
        }, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.action_continue)) }
    }
}
