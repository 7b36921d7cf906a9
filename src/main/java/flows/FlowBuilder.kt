package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Invented holder of kotlinx.coroutines.flow first. */
object FlowBuilder {
    @JvmStatic suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()
}
