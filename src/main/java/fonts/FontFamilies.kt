@file:JvmName("FontFamilies")

package fonts

import androidx.compose.ui.text.font.FontFamily

// The app ships no font resources: both families are the platform's default.
val DefaultFontFamily: FontFamily = FontFamily.Default
val AlternateFontFamily: FontFamily = FontFamily.Default
