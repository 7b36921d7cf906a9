/*
 * Immutable snapshot pairing a DriverFlowState with the banner and visibility flags the driver
 * screen shows.
 */
package app.driver3

import androidx.compose.ui.graphics.Color

internal data class DriverFlowVisualModel(
    val state: DriverFlowState,
    val bannerColor: Color?,
    val bannerTitle: String?,
    val showsRadar: Boolean,
    val showsRequestOverlay: Boolean,
    val showsActiveRidePanel: Boolean,
    val showPaymentUpdateDialog: Boolean,
)
