/*
 * Maps an incoming route string to one the app accepts, writes it to the shared routeState and
 * then calls onDone.
 */
package app.driver3

import androidx.compose.runtime.MutableState

class RouteResolver(
    private val route: String?,
    private val onDone: () -> Unit,
    private val routeState: MutableState<String?>,
) {
    fun resolve() {
        // " wallet " becomes "wallet", and a null, empty or whitespace-only route leaves
        // routeState unchanged. Prefixed routes keep their suffix, so "chat/42" passes while
        // "settings" becomes "main".
        val trimmedRoute = route?.trim()?.takeIf { it.isNotEmpty() }
        // Routes that are not recognised fall back to the main screen.
        val finalRoute = trimmedRoute?.let {
            when (it) {
                "main",
                "notifications",
                "wallet",
                "intercity",
                "payoutRequest",
                "paymentReceipt",
                "profile/vehicle",
                "profile/documents",
                "profile/serviceSkills",
                "help",
                "support/chat",
                "chats" -> it
                else -> if (it.startsWith("chat/")) it
                else if (it.startsWith("addMoney/")) it
                else if (it.startsWith("zainCashPayment/")) it
                else "main"
            }
        }

        if (finalRoute != null) {
            routeState.value = finalRoute
        }
        // onDone runs in every case, including when no route was written.
        onDone()
    }
}
