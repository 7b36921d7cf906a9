/*
 * Suspending action that animates the sheet to 0 with a keyframes spec when the input holds
 * non-blank text. A null, empty or whitespace-only value leaves the sheet untouched.
 */
package app.driver3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class ShowSheetLambda(
    private val sheetController: Animatable<Float, AnimationVector1D>,
    private val inputState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = inputState.value
        if (value != null) {
            if (!value.isBlank()) {
                // animateTo suspends until the animation finishes or is interrupted.
                sheetController.animateTo(0f, keyframes(O7.A_2(23)))
            }
        }
    }
}
