package app.driver3

import animation.AnimatedValue
import kotlinx.coroutines.CoroutineScope

/** The pulse of [pulse] as a job block to launch. */
internal fun PulseAnimation(pulse: AnimatedValue): suspend CoroutineScope.() -> Unit = { pulse.PulseAnimation() }
