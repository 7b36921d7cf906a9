package app.driver3

/** The map's style: the same pair (style URI, background colour) as [DriverMapThemeState]. */
typealias MapStyle = DriverMapThemeState
