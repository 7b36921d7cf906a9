/*
 * When the disposable effect runs, registers a MapLifecycleObserver for the MapView with the
 * owner's lifecycle. It returns a dispose result that removes that same observer instance, so the
 * observer stays attached only while the effect is active.
 */
package app.driver3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import org.maplibre.android.maps.MapView

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val mapView: MapView,
    private val kind: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Any kind other than 0, including negative values, takes the else branch and builds the
        // observer with mode 1. Both branches otherwise register and remove the observer the same
        // way.
        return when (kind) {
            0 -> {
                val observer = MapLifecycleObserver(mapView, 0)
                lifecycleOwner.lifecycle.addObserver(observer)
                disposableEffectScope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            else -> {
                val observer = MapLifecycleObserver(mapView, 1)
                lifecycleOwner.lifecycle.addObserver(observer)
                disposableEffectScope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
        }
    }
}
