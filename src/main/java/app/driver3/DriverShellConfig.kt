/*
 * Bundles the tab list and two boolean switches for the driver shell.
 */
package app.driver3

data class DriverShellConfig(
    val tabs: List<DriverTab>,
    val showsPowerToggle: Boolean,
    val usesDashboardEntry: Boolean
)
