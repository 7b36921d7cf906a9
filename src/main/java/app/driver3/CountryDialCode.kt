package app.driver3

import java.util.Locale

data class CountryDialCode(
    val iso: String,
    val dialCode: String,
) {
    /**
     * Looks the name up by iso alone, and dialCode plays no part.
     */
    fun getCountryName(
        locale: Locale,
    ): String = PhoneCountryCodes.getCountryName(iso, locale)

    /** The dial code, as the settings' country card shows it next to the name. */
    val code: String get() = dialCode

    /** The dial code, as the country picker shows it below the name. */
    val subtitle: String get() = dialCode

    /** The country's name in [locale], as the settings' country card shows it. */
    fun localizedName(locale: Locale): String = getCountryName(locale)
}
