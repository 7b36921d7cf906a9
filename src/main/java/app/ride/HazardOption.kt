/*
 * Holds one hazard choice: its wire type, title, icon and tint.
 */
package app.ride

import androidx.car.app.model.CarColor

data class HazardOption(val wireType: String, val titleRes: Int, val iconRes: Int, val color: CarColor)
