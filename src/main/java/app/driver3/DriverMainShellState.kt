package app.driver3

import com.seltetix.core.models.DriverWorld

/**
 * What the main shell shows the driver about their service worlds: the worlds they may work in and the one
 * selected now (null until one is chosen). The profile screen lists the first and marks the second.
 */
data class DriverMainShellState(
    @JvmField val availableWorlds: List<DriverWorld> = emptyList(),
    @JvmField val selectedWorld: DriverWorld? = null,
)
