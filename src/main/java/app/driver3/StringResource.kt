package app.driver3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * The string with resource id [id], read inside a composition driven with an explicit [composer]
 * (what stringResource does): reading the configuration makes a locale change recompose the caller.
 */
@OptIn(InternalComposeApi::class)
fun string(id: Int, composer: Composer): String {
    composer.consume(LocalConfiguration)
    return composer.consume(LocalContext).resources.getString(id)
}
