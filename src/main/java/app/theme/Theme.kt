@file:JvmName("Theme")

package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * The app's colour roles beside Material's colour scheme, one set for light and one for dark. The screens read
 * them through [LocalAppColors]; some roles go by more than one name in the screens and read the same colour.
 */
class ThemeColors(
    val accent: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val outline: Color,
    val divider: Color,
    val error: Color,
    val success: Color,
    val warning: Color,
    val neutral: Color,
    @get:JvmName("getTopBarColor") val topBarColor: Color,
    @get:JvmName("getCardColor") val cardColor: Color,
    val cardBorder: Color,
    val surface: Color,
    val surfaceMuted: Color,
    val fieldBackground: Color,
    val linkText: Color,
    val gradientStart: Color,
    val gradientEnd: Color,
    @get:JvmName("getContainerColor") val containerColor: Color,
    val buttonDisabled: Color,
    val fareColor: Color,
) {
    val primary get() = accent
    val highlightColor get() = accent.copy(alpha = 0.12f)
    val errorColor get() = error
    val text get() = textPrimary
    val textColor get() = textPrimary
    val secondary get() = textSecondary
    val mutedText get() = textSecondary
    val dividerColor get() = divider
    val topBar get() = topBarColor
    val cardBackground get() = cardColor
    val cardContainer get() = cardColor
    val surfaceCard get() = cardColor
    val borderColor get() = cardBorder
    val positive get() = success
    val positiveColor get() = success
    val rejected get() = error
    val pending get() = warning
    val avatarBackground get() = surfaceMuted
    val chipBackground get() = surfaceMuted
    val tabBackground get() = surfaceMuted
    val panelBackground get() = cardColor
    val sheetBackground get() = containerColor
    val backgroundStart get() = gradientStart
    val backgroundEnd get() = gradientEnd
    val gradientTop get() = gradientStart
    val gradientMiddle get() = lerp(gradientStart, gradientEnd, 0.5f)
    val gradientBottom get() = gradientEnd
    val buttonGradientEnd get() = gradientEnd
    val titleText get() = textPrimary
    val trackBackground get() = surfaceMuted

    /** Content drawn on an accent-filled button (label, progress indicator). */
    val buttonContent get() = Color.White
}

private val brandGreen = Color(0xFF1FAE59)
private val brandGreenDark = Color(0xFF157A3F)

val LightThemeColors = ThemeColors(
    accent = brandGreen, textPrimary = Color(0xFF111827), textSecondary = Color(0xFF6B7280), outline = Color(0xFFD1D5DB),
    divider = Color(0xFFE5E7EB), error = Color(0xFFE53E3E), success = Color(0xFF22A85B), warning = Color(0xFFF5A623),
    neutral = Color(0xFF9E9E9E), topBarColor = Color(0xFFFFFFFF), cardColor = Color(0xFFFFFFFF), cardBorder = Color(0xFFE5E7EB),
    surface = Color(0xFFF7F8FA), surfaceMuted = Color(0xFFF1F3F5), fieldBackground = Color(0xFFF3F4F6), linkText = brandGreenDark,
    gradientStart = brandGreen, gradientEnd = brandGreenDark, containerColor = Color(0xFFF7F8FA), buttonDisabled = Color(0xFFBFC5CD),
    fareColor = brandGreenDark,
)

val DarkThemeColors = ThemeColors(
    accent = Color(0xFF2BC46A), textPrimary = Color(0xFFF3F4F6), textSecondary = Color(0xFF9CA3AF), outline = Color(0xFF374151),
    divider = Color(0xFF2A2F37), error = Color(0xFFF87171), success = Color(0xFF34C759), warning = Color(0xFFFAC775),
    neutral = Color(0xFF6B7280), topBarColor = Color(0xFF161B22), cardColor = Color(0xFF1C222B), cardBorder = Color(0xFF2A2F37),
    surface = Color(0xFF0F1419), surfaceMuted = Color(0xFF252C36), fieldBackground = Color(0xFF252C36), linkText = Color(0xFF2BC46A),
    gradientStart = Color(0xFF178A47), gradientEnd = Color(0xFF0E5A2E), containerColor = Color(0xFF0F1419), buttonDisabled = Color(0xFF3A4458),
    fareColor = Color(0xFF2BC46A),
)

/** The current [ThemeColors]; [AppTheme] provides the light or the dark set. */
val LocalAppColors = staticCompositionLocalOf { LightThemeColors }

/** The app's theme: Material's light or dark colour scheme in the brand green, and the matching [ThemeColors]. */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    val colors = if (darkTheme) DarkThemeColors else LightThemeColors
    val scheme = if (darkTheme) {
        darkColorScheme(primary = colors.accent, secondary = colors.warning, error = colors.error, background = colors.surface,
            surface = colors.cardColor, outline = colors.outline)
    } else {
        lightColorScheme(primary = colors.accent, secondary = colors.warning, error = colors.error, background = colors.surface,
            surface = colors.cardColor, outline = colors.outline)
    }
    CompositionLocalProvider(LocalAppColors provides colors) {
        MaterialTheme(colorScheme = scheme, content = content)
    }
}
