package app.driver.service

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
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
                if (changed and 0b0011 != 0b0010 || !composer.skipping) {
                    val theme = activity.themeState.value
                    val step = activity.onboardingStep.intValue
                    DriverOnboardingGate(theme, step, { activity.finish() }, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (changed and 0b0011 != 0b0010 || !composer.skipping) {
                    val context = LocalContext.current
                    // Load the saved theme and language once
                    LaunchedEffect(Unit) {
                        LoadThemeSettings(context).run()
                    }
                    val language = LocaleTags._arabicLocale.value
                    LaunchedEffect(language) {
                        ApplyLanguageSetting(language).run()
                    }
                    val systemDark = isSystemInDarkTheme()
                    // "dark" / "light" override the system setting
                    val darkTheme = when (LocaleTags._systemLocale.value) {
                        "dark" -> true
                        "light" -> false
                        else -> systemDark
                    }
                    AppTheme(darkTheme = darkTheme, content = { Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) { Content(activity) } })
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
