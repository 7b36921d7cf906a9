package app.driver3

import androidx.compose.runtime.MutableState
import animation.AnimatedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Skips one run while [busy] is set (and clears it); otherwise launches the
 * pulse job and, when `withFade` is set, the fade job.
 */
private val LaunchRouteJobsOnMount: (CoroutineScope, Boolean, MutableState<Boolean>, AnimatedValue, AnimatedValue) -> Unit =
    { scope, withFade, busy, pulse, fade ->
        if (busy.value) {
            // A set busy flag skips exactly one run; it is cleared here, so the next call launches
            // the jobs.
            busy.value = false
        } else {
            // Pulse and fade run as separate jobs in scope; neither waits for the other.
            scope.launch(block = PulseAnimation(pulse))
            if (withFade) scope.launch(block = FadeInOutLambda(fade))
        }
    }
