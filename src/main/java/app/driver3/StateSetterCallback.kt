/*
 * Lets one callback class serve many state updates, with kind choosing how an incoming value is
 * turned into the stored one. Most kinds, and any kind not listed, store the value unchanged. The
 * others reduce a location permission result to a boolean, keep only digits, or transform the
 * value before storing. Every kind returns Unit except 27, which returns an object built from the
 * registered listener.
 */
package app.driver3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseAuth

/**
 * Callback whose [kind] selects how the handed-in value is written into [state];
 * kind 27 registers an auth listener and kind 28 fills a lazy list from the state.
 */
class StateSetterCallback(
    private val kind: Int,
    private val state: MutableState<Any?>
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> { state.value = value; return Unit }
            1 -> { state.value = value; return Unit }
            2, 3 -> { state.value = value; return Unit }
            4 -> { state.value = value; return Unit }
            5, 13 -> {
                val perms = value as Map<*, *>
                // Values are compared with == true, so a missing key or a non-Boolean counts as
                // denied; FINE=false with COARSE=true gives true.
                state.value = perms["android.permission.ACCESS_FINE_LOCATION"] == true ||
                    perms["android.permission.ACCESS_COARSE_LOCATION"] == true
                return Unit
            }
            6 -> { state.value = value; return Unit }
            7 -> { state.value = value; return Unit }
            8, 9, 14, 15, 16, 17, 18, 20, 21, 22 -> { state.value = value; return Unit }
            10 -> { state.value = value; return Unit }
            11, 25, 26 -> { state.value = value; return Unit }
            12 -> { state.value = (value as E0.z_2).b(); return Unit }
            19 -> { state.value = value; return Unit }
            // A non-String value, null included, throws here; "07 12-3" becomes "07123".
            23 -> { state.value = (value as String).filter { it.isDigit() }; return Unit }
            24 -> {
                val cleanValue = (value as String).filter { it.isDigit() }
                state.value = M7.l_2.o0(13, cleanValue); return Unit
            }
            27 -> {
                val listener = StateHolder(state)
                val auth = FirebaseAuth.getInstance()
                // Each invoke with kind 27 registers a new StateHolder on the auth instance, and
                // the incoming value is not used.
                auth.addAuthStateListener(listener)
                return T.w_2(listener, 8)
            }
            28 -> {
                val scope = value as LazyListScope
                val currentList = state.value as List<*>
                val keySelector = ThemeStateDefaults(13)
                // Size, keys, content types and renderer all come from the single list read above,
                // and an empty list yields zero items.
                val count = currentList.size
                val itemKeys = Z0.Y_2(14, keySelector, currentList)
                val contentTypes = ItemKeyLambda(10, currentList)
                val itemRenderer = HistoryItemRenderer(2, currentList)
                scope.items(count, itemKeys, contentTypes, v0.b_2(itemRenderer, true, -632812321) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                return Unit
            }
            else -> { state.value = value; return Unit }
        }
    }
}
