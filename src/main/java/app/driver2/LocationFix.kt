package app.driver2

/** The same fix as [GpsFix], under the name the availability sync uses. */
typealias LocationFix = GpsFix
