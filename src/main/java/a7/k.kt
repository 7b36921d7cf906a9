package a7

/** Shrunk name of the app's button variants (Primary, Secondary, Outline). */
typealias k = app.ui.content.ButtonVariant
