/*
 * A suspend block that switches the app-wide driver session to a signed-in driver with a name, and
 * otherwise signs the session out. The switch runs only when the name differs from the session's
 * selected driver. It resubscribes the bonus loader and resets per-driver store states when the
 * last user changed. It then refreshes earnings, trips and ratings, starts a wallet preload when
 * needed, restarts the session job and sends the messaging token to the server.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FcmTokenUpdateCoroutine(
    private val driverName: String?,
    private val context: Context,
    private val driverSignedIn: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (driverSignedIn.value && !driverName.isNullOrBlank()) {
            // With no app context stored in the session, nothing happens, not even sign-out.
            val activeApp = DriverSession.appContext
            if (activeApp != null) {
                DriverSession.ensureStarted(activeApp)
                if (DriverSession.selectedDriverName != driverName) {
                    DriverSession.selectedDriverName = driverName
                    DriverSession.bonusLoader?.let { loader ->
                        loader.subscription?.invoke()
                        loader.subscription = null
                        loader.subscription = loader.repository.subscribe(driverName) { offers ->
                            loader.publish(driverName, offers)
                        }
                    }
                    val sameUser = DriverStore.lastUserId == driverName
                    val walletState = DriverStore.settingsState
                    if (!sameUser) {
                        // Reset every per-driver state for the newly selected driver
                        DriverStore.lastUserId = driverName
                        DriverStore.earningsState.value = DriverEarningsState(driverName)
                        DriverStore.tripsState.value = DriverTripsState(driverName)
                        walletState.value = DriverWalletPreloadState(driverName)
                        DriverStore.ratingsState.value = DriverRatingsState(driverName)
                    }
                    DriverStore.refreshEarnings(driverName, false)
                    DriverStore.refreshTrips(driverName, false)
                    val wallet = walletState.value
                    // Preload runs when the wallet state belongs to another driver, or when it is
                    // idle with no wallet, payments or transactions, because && binds tighter than
                    // ||.
                    if (wallet.driverId != driverName ||
                        !wallet.isLoading && wallet.wallet == null &&
                        wallet.payments.isEmpty() && wallet.transactions.isEmpty()
                    ) {
                        walletState.value = wallet.copy(driverId = driverName, isLoading = true, error = null)
                        DriverStore.scope.launch(block = WalletPreloadCoroutine(driverName))
                    }
                    DriverStore.refreshRatings(driverName, false)
                    // Cancelling before relaunching keeps a single session job for the selected
                    // driver.
                    DriverSession.pendingJob?.cancel()
                    DriverSession.pendingJob =
                        DriverSession.scope.launch(block = DriverSessionCoroutine(activeApp, driverName))
                    val onToken: (String) -> Unit = { token ->
                        DriverFcmHelper.updateTokenOnServer(driverName, token)
                    }
                    // The token is sent only if the fetch succeeds, because no failure listener is
                    // attached.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener(onToken)
                }
            }
        } else {
            DriverSession.signOut(context)
        }
    }
}
