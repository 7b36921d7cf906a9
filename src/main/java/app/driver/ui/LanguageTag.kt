package app.driver.ui

import java.util.Locale

/** The language tag for [locale] as the language setting holds it: "system" or blank means the device's language. */
fun resolveLanguageTag(locale: String): String =
    if (locale.isBlank() || locale == "system") Locale.getDefault().language else locale
