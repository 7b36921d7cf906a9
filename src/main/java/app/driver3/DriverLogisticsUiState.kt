package app.driver3

import com.seltetix.core.models.DriverWorld

/** The logistics world being streamed and the shipments pending in it; the defaults mean none. */
data class DriverLogisticsUiState(
    val currentWorld: DriverWorld? = null,
    val pendingShipments: List<Any> = emptyList(),
)
