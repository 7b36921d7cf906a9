package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** Invented holder of kotlinx.coroutines.flow MutableStateFlow(value). */
object FlowBuilder {
    @JvmStatic fun stateFlowOf(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
