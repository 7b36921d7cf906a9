package material

import app.theme.LocalAppColors

/** Invented name of the app's theme locals. */
object ThemeLocals {
    @JvmField
    val colors = LocalAppColors
}
