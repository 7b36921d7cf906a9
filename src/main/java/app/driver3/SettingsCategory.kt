package app.driver3

/** The groups of the settings screen. */
enum class SettingsCategory { Country, Language, Theme }
