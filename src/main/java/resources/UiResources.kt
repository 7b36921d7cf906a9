package resources

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Verified
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented holder of string lookups while composing and of the ride card's and verified document's icons. */
object UiResources {
    @JvmStatic fun string(id: Int, composer: Composer): String = StringResources.load(id, composer)

    @JvmStatic fun rideIcon(): ImageVector = Icons.Filled.DirectionsCar

    @JvmStatic fun verifiedIcon(): ImageVector = Icons.Filled.Verified
}
