/*
 * Acts as a one-argument callback in one of two modes, fixed by whichever public constructor built
 * it. Mode 0 takes the argument as a Firebase AuthCredential and launches SignInCoroutine in the
 * scope. Mode 1 takes it as a picked Uri and launches UserSignInCoroutine for a target id. Both
 * modes share the private fields, so what a field holds depends on the mode, and invoke casts each
 * one back to the type its constructor took.
 */
package app.driver3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.driver2.ActionState as AuthRepository
import app.driver2.UserRepository as DriverRepository
import app.driver2.DriverDocumentUploader as StorageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Callback that starts either the credential sign-in or the handling of a picked file in the given scope
class CallbackDispatcher private constructor(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val payload: Any?,
    private val context: Context,
    private val resultState: MutableState<Any?>,
    private val onSignInResult: MutableState<Any?>,
    private val pendingSignInTokenB64: MutableState<Any?>,
    private val onMessage: Any,
    private val onBusyChange: Any
) : Function1<Any?, Unit> {

    constructor(
        scope: CoroutineScope,
        payload: AuthRepository,
        context: Context,
        resultState: MutableState<Any?>,
        onSignInResult: MutableState<Any?>,
        pendingSignInTokenB64: MutableState<Any?>,
        onMessage: () -> Unit,
        onBusyChange: MutableState<Any?>
    ) : this(0, scope, payload, context, resultState, onSignInResult, pendingSignInTokenB64, onMessage, onBusyChange)

    /**
     * Stores targetId as payload, driverRepository in the onMessage field and storageRepository in
     * the onBusyChange field; the mode 1 branch of invoke reads them back from those slots.
     */
    constructor(
        targetId: String?,
        scope: CoroutineScope,
        storageRepository: StorageRepository,
        context: Context,
        driverRepository: DriverRepository,
        resultState: MutableState<Any?>,
        onSignInResult: MutableState<Any?>,
        pendingSignInTokenB64: MutableState<Any?>
    ) : this(1, scope, targetId, context, resultState, onSignInResult, pendingSignInTokenB64, driverRepository, storageRepository)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(token: Any?) {
        // Only the two constructors set mode, to 0 or 1, so every mode other than 0 takes the file
        // branch.
        when (mode) {
            0 -> {
                // An argument that is not an AuthCredential throws ClassCastException here, before
                // anything is launched.
                val tokenId = token as com.google.firebase.auth.AuthCredential
                scope.launch {
                    SignInCoroutine(
                        payload as AuthRepository,
                        tokenId,
                        context,
                        resultState as MutableState<Boolean>,
                        onSignInResult as MutableState<Boolean>,
                        pendingSignInTokenB64 as MutableState<Boolean>,
                        onMessage as () -> Unit,
                        onBusyChange as MutableState<String?>
                    )
                }
            }
            else -> {
                val uri = token as Uri?
                val targetId = payload as String? ?: return
                if (uri == null) return
                scope.launch {
                    UserSignInCoroutine(
                        onBusyChange as StorageRepository,
                        context,
                        targetId,
                        uri,
                        onMessage as DriverRepository,
                        resultState as MutableState<Boolean>,
                        onSignInResult as MutableState<String?>,
                        pendingSignInTokenB64 as MutableState<com.seltetix.core.models.User?>
                    )()
                }
            }
        }
    }
}
