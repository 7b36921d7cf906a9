package app.ui.content

/** Look of the app's button: filled in the primary colour, filled in the secondary container colour, or outlined. */
enum class ButtonVariant { Primary, Secondary, Outline }
