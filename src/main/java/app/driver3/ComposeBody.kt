package app.driver3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable body with the composer a nav destination's Function4 is handed (scope, entry, composer,
 * changed): a class whose supertype is a @Composable function type gets no invoke(Object x4) bridge from the
 * Compose compiler, so the destinations' classes implement Function4 and hand on through this.
 */
@Suppress("UNCHECKED_CAST")
internal fun composeBody(composer: Any?, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}
