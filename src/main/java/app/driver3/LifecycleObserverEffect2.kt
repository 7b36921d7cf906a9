/*
 * Registers a StateLifecycleObserver on the owner's lifecycle when a DisposableEffect starts, and
 * removes it when the effect is disposed. The observer shares the context and visibleState, so the
 * observer stays tied to the composition.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

@Suppress("DEPRECATION")
internal class LifecycleObserverEffect2(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val visibleState: MutableState<Boolean?>,
    private val variant: Int
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Variants 0 and 1 are passed through; any other value becomes 2, so a variant of 7 builds
        // the observer with 2.
        return when (variant) {
            0 -> {
                val observer = StateLifecycleObserver(context, visibleState, 0)
                lifecycleOwner.lifecycle.addObserver(observer)
                // Removing the observer on dispose keeps it from outliving the effect that added
                // it.
                scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }

            1 -> {
                val observer = StateLifecycleObserver(context, visibleState, 1)
                lifecycleOwner.lifecycle.addObserver(observer)
                scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }

            else -> {
                val observer = StateLifecycleObserver(context, visibleState, 2)
                lifecycleOwner.lifecycle.addObserver(observer)
                scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
        }
    }
}
