package material

/** Invented name of the app's colour roles. */
typealias ColorPalette = app.theme.ThemeColors
