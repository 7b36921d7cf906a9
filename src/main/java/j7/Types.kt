package j7

/** Shrunk name of the app's colour roles. */
typealias a_2 = app.theme.ThemeColors
