/*
 * Supplies the activity's composable content as a function object whose body depends on kind. Kind
 * 0 shows the onboarding gate driven by the activity's theme state and onboarding step. Any other
 * kind loads saved settings once and reapplies the language whenever LocaleTags.arabicLocale
 * changes. It then picks dark mode from LocaleTags.systemLocale and wraps Content(activity) in
 * AppTheme.
 */
package app.driver.service

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.AppTheme
import app.driver.ui.DriverUiHelpers.DriverOnboardingGate
import app.driver3.LocaleTags
import com.seltetix.driver.MainActivity

class ComposeContentLambda(private val activity: MainActivity, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body runs unless the low two bits of changed equal 0b10 and the composer is
                // skipping; e.g. changed = 6 gives 6 and 3 = 2, so a skipping composer jumps to
                // the group end.
                if (changed and 0b0011 != 0b0010 || !composer.skipping) compose(composer) {
                    val theme = activity.themeState.value
                    val step = activity.onboardingStep.intValue
                    // Finishing the activity is the gate's exit callback.
                    DriverOnboardingGate(theme, step, { activity.finish() })
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (changed and 0b0011 != 0b0010 || !composer.skipping) compose(composer) {
                    val context = LocalContext.current
                    // Load the saved theme and language once
                    LaunchedEffect(Unit) {
                        LoadThemeSettings(context).run()
                    }
                    val language = LocaleTags.arabicLocale.value
                    // Keying the effect on the language restarts ApplyLanguageSetting each time
                    // the tag changes.
                    LaunchedEffect(language) {
                        ApplyLanguageSetting(language).run()
                    }
                    val systemDark = isSystemInDarkTheme()
                    // "dark" / "light" override the system setting
                    val darkTheme = when (LocaleTags.systemLocale.value) {
                        "dark" -> true
                        "light" -> false
                        else -> systemDark
                    }
                    // The Surface fills the screen with the theme's background colour behind the
                    // activity content.
                    AppTheme(darkTheme = darkTheme, content = { Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) { Content(activity) } })
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

/** Runs a composable body with the composer the activity's content hands in. */
@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit).invoke(composer, 0)
