package app.driver3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.seltetix.driver.R

/**
 * The map sheet's four rows, each a headline and a leading icon: Google Maps, Waze, any map app
 * (the [MapAction] kinds 0, 1 and 2) and copying the address ([ContextAction]).
 */
object MapSheetSingletons {
    @JvmField val firstHeadline: ComposableLambda = composableLambdaInstance(-1130851841, false, headline(R.string.nav_google_maps))
    @JvmField val firstLeading: ComposableLambda = composableLambdaInstance(-1130851840, false, leading(Icons.Filled.Navigation))
    @JvmField val secondHeadline: ComposableLambda = composableLambdaInstance(-1130851839, false, headline(R.string.nav_waze))
    @JvmField val secondLeading: ComposableLambda = composableLambdaInstance(-1130851838, false, leading(Icons.Filled.Navigation))
    @JvmField val thirdHeadline: ComposableLambda = composableLambdaInstance(-1130851837, false, headline(R.string.driver_notification_action_open_maps))
    @JvmField val thirdLeading: ComposableLambda = composableLambdaInstance(-1130851836, false, leading(Icons.Filled.Map))
    @JvmField val fourthHeadline: ComposableLambda = composableLambdaInstance(-1130851835, false, headline(R.string.map_sheet_copy_address))
    @JvmField val fourthLeading: ComposableLambda = composableLambdaInstance(-1130851834, false, leading(Icons.Filled.ContentCopy))
}

private fun headline(text: Int): @Composable () -> Unit = { Text(stringResource(text)) }

private fun leading(icon: ImageVector): @Composable () -> Unit = { Icon(icon, contentDescription = null) }
