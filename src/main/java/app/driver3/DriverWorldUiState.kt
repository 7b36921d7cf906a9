/*
 * An immutable snapshot of the selectable driver worlds, the selected one (null by default) and an
 * isResolved flag that starts false.
 */
package app.driver3

import com.seltetix.core.models.DriverWorld

data class DriverWorldUiState(
    val availableWorlds: List<DriverWorld> = emptyList(),
    val selectedWorld: DriverWorld? = null,
    val isResolved: Boolean = false,
)
