package app.ui.content

/** Look of the app's card: flat with a border, or raised with a shadow. */
enum class CardStyle { Standard, Elevated }
