package O7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Shrunk holder of kotlinx.coroutines CoroutineScope(context). */
object J_2 {
    @JvmStatic fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
