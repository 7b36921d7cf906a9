package app.driver3

import app.driver2.safetyConfigFlow
import com.seltetix.core.models.SafetySettings
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class StartupCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * invoke finishes only when R7.m_2.f returns a result or resumes the continuation it was
     * handed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val settingsFlow = R7.m_2.g(safetyConfigFlow())
        // The flow operator takes the continuation directly, so hand it this coroutine's one.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            R7.m_2.f(settingsFlow, { settings -> SafetySettingsSync(settings ?: SafetySettings.defaultSettings).run() }, continuation)
        }
    }
}
