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
}
