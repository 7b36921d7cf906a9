package app.driver3

import com.seltetix.core.models.DriverWorld

/** The logistics world being streamed, the shipments pending in it and the driver's own still running; the defaults mean none. */
data class DriverLogisticsUiState(
    val currentWorld: DriverWorld? = null,
    val pendingShipments: List<Any> = emptyList(),
    val driverShipments: List<Any> = emptyList(),
)
