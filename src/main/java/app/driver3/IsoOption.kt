package app.driver3

/** An entry of the country pickers, known by its ISO code: the same country and dial code as [CountryDialCode]. */
typealias IsoOption = CountryDialCode
