package app.driver3

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Location
import com.seltetix.driver.R

/** The apps the location sheet offers for directions to a place; the order is [NavigationOpener]'s kind. */
enum class LocationOption { GoogleMaps, Waze }

/** The option's row title: the navigation app's name. */
@Composable
fun LocationOptionTitle(option: LocationOption) {
    Text(
        stringResource(
            when (option) {
                LocationOption.GoogleMaps -> R.string.nav_google_maps
                LocationOption.Waze -> R.string.nav_waze
            }
        )
    )
}

/** The option's row icon. */
@Composable
fun LocationOptionIcon(option: LocationOption) {
    Icon(Icons.Filled.Navigation, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
}

/** Opens directions to [location] in the option's app (skipped when the app is missing), then runs [onClick]. */
fun openLocationOption(context: Context, option: LocationOption, location: Location, onClick: () -> Unit) {
    val target = LatLng(location.coordinate.latitude, location.coordinate.longitude)
    NavigationOpener(target, onClick, context, option.ordinal).invoke()
}
