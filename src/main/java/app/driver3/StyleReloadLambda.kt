/*
 * Consumes a pending URI once the mode is main and a route destination exists that is not
 * "loading". Each early return leaves the URI pending for a later call. Otherwise it navigates
 * when the URI is neither "main" nor the current route, then clears it.
 */
package app.driver3

class StyleReloadLambda(
    val styleUriState: androidx.compose.runtime.MutableState<String?>,
    val modeState: androidx.compose.runtime.State<UserStatus>,
    val routeState: androidx.compose.runtime.MutableState<C3.h_2?>,
    val mapController: C3.L_2
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val reloadUri = styleUriState.value ?: return
        if (modeState.value != UserStatus.main) return
        val routeUri = routeState.value?.destination?.route ?: return
        if (routeUri == "loading") return
        if (reloadUri != "main" && reloadUri != routeUri) {
            // A failure in navigate is swallowed, so the URI is still cleared.
            runCatching {
                mapController.navigate(reloadUri, O7.A_2(29))
            }
            styleUriState.value = null
            return
        }
        styleUriState.value = null
    }
}
