/*
 * Holds one driver menu entry's label, icon and navigation route.
 */
package app.driver3

data class DriverMenuItem(
    public val label: String,
    public val icon: M0.f_2,
    @JvmField public val route: String,
)
