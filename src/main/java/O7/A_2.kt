package O7

import androidx.compose.animation.core.KeyframesSpec
import androidx.navigation.NavOptionsBuilder

/**
 * Shrunk lambda group (a kind-switch class) of the app's lambdas that return nothing; only the kinds
 * constructed by code in the build are here. Kind 23: the keyframes of the sheet sliding back to its
 * open place (guess: the caller does not show the keyframes; a plain 300 ms slide). Kind 29: the
 * options of the switch to a route the map asked for (guess: the caller does not show them; a single
 * top copy, so a route already on top is not stacked again).
 */
class A_2(private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        when (kind) {
            23 -> (receiver as KeyframesSpec.KeyframesSpecConfig<Float>).durationMillis = 300
            29 -> (receiver as NavOptionsBuilder).launchSingleTop = true
            else -> throw IllegalArgumentException("no lambda of kind $kind")
        }
    }
}
