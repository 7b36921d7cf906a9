/*
 * Pairs a map style URI with a background colour packed as an ARGB integer.
 */
package app.driver3

data class DriverMapThemeState(
    val styleUri: String,
    val mapBackgroundColorArgb: Int
)
