/*
 * Saves a driver's departure city and destination cities. It fetches the driver record, creates a
 * record via buildDriver when none exists or otherwise updates its cities, then stores the
 * from-city in shared preferences and persists the destinations. Only after all of that does it
 * play a long-press haptic and call onSuccess. Any exception puts its localized message into the
 * error state, and the loading state is cleared on every exit. SetFromCityCoroutine holds all the
 * arguments and runs this function as a suspend lambda.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.driver.ui.buildDriver
import app.driver.ui.saveDestinationCities
import app.driver.ui.setVisibleState
import app.driver2.DriverRepository
import com.seltetix.core.models.User

internal suspend fun setFromCityCoroutine(
    repo: DriverRepository,
    driverId: String,
    context: Context,
    resetTarget: O0.a_2,
    onSuccess: () -> Unit,
    user: MutableState<User?>,
    fromCity: MutableState<String>,
    selectedCities: MutableState<Set<String>>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    try {
        val driver = repo.fetchDriver(driverId)
        // A null fetch means no record exists yet, so a full driver is built from the current
        // user, from-city and destination set.
        if (driver == null) {
            repo.saveDriver(
                buildDriver(
                    driverId,
                    user.value,
                    fromCity.value,
                    selectedCities.value
                )
            )
        } else {
            repo.updateCities(
                driverId,
                fromCity.value,
                w7.f_2.F0(selectedCities.value)
            )
        }
        // Stored in private driver_prefs under driver.intercity.fromCity; apply writes to disk
        // asynchronously and does not throw here.
        context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("driver.intercity.fromCity", fromCity.value)
            .apply()
        saveDestinationCities(context, selectedCities.value)
        // The haptic and onSuccess are reached only if every save above returned without throwing.
        resetTarget.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress)
        onSuccess()
    } catch (e: Exception) {
        // localizedMessage can be null, in which case the error state becomes null as well.
        error.value = e.localizedMessage
    } finally {
        // Runs in the finally block, so loading is cleared after success, after a caught exception
        // and on cancellation.
        setVisibleState(loading, false)
    }
}

/** [setFromCityCoroutine] as the coroutine body the from-city save button launches; [completion] is the compiled lambda's and unused. */
internal class SetFromCityCoroutine(
    private val repo: DriverRepository,
    private val driverId: String,
    private val context: Context,
    private val resetTarget: O0.a_2,
    private val onSuccess: () -> Unit,
    private val user: MutableState<User?>,
    private val fromCity: MutableState<String>,
    private val selectedCities: MutableState<Set<String>>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the stored arguments are passed straight through in the same order.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        setFromCityCoroutine(repo, driverId, context, resetTarget, onSuccess, user, fromCity, selectedCities, error, loading)
}
