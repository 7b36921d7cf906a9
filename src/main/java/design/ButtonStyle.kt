package design

/** The app's button look under this name: the same values as app.ui.content.ButtonVariant. */
typealias ButtonStyle = app.ui.content.ButtonVariant
