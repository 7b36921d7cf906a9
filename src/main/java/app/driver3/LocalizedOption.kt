package app.driver3

/** A country row of the country picker: its name in the screen's locale and its dial code below, as [CountryDialCode] holds them. */
typealias LocalizedOption = CountryDialCode
