/*
 * Hands out Material icons through static getters on four small holder objects, so Java code can
 * fetch each ImageVector with a plain static call and nothing is cached here.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Public
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented holders of material icon getters. */
object IconResolver {
    @JvmStatic fun countryIcon(): ImageVector = Icons.Filled.Public

    @JvmStatic fun vehicleIcon(): ImageVector = Icons.Filled.DirectionsCar
}

object BorderStroke {
    @JvmStatic fun getIcon(): ImageVector = Icons.Filled.CheckCircle
}

object DeviceInfo {
    @JvmStatic fun icon(): ImageVector = Icons.Filled.Clear
}

object RowIcons {
    /**
     * The auto-mirrored arrow flips in right-to-left layouts, so it always points toward the row's
     * end side.
     */
    @JvmStatic fun trailingIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
