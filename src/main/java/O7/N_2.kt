package O7

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Shrunk holder of kotlinx.coroutines SupervisorJob and launch; each member hands on to it. */
object N_2 {
    @JvmStatic fun a(): CompletableJob = SupervisorJob()

    /** launch$default: a context or start left out (null, its bit set in mask) takes the default. */
    @JvmStatic fun o(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
