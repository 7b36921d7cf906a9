package app.driver3

/** The driver's country as the settings show it: name and dial code, the same pair as [CountryDialCode]. */
typealias CountryCode = CountryDialCode
