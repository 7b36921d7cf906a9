package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.firebase.FirebaseProvider
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

/**
 * The driver's time-window incentives, read from one document a driver, `driver_incentives/{uid}`. That name is not
 * in the recovered code (the backend's reader is lost), so it is named plainly here: `items` (each with `status`,
 * `weekdays` Monday = 0, `startMinute`, `endMinute`), `weekEarnings`, `lastReward`, `tierFraction` and `tier`.
 */
object DriverIncentivesRepository {
    /**
     * The incentives state of [uid]: its items judged at the device's time ([OfferStore.getOfferStatus]) and ordered
     * live, upcoming, ended ([TimestampComparator]), and the week's figures. A failed read throws, so the callers
     * ([LoadProfileCoroutine], [LoadStatusLambda]) keep what they showed.
     */
    suspend fun fetch(uid: String): DriverIncentivesUiState {
        val document = FirebaseProvider.firestore().collection("driver_incentives").document(uid).get().await()
        val items = (document.get("items") as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map { item ->
            DriverIncentiveItem(
                status = item["status"] as? String ?: "",
                weekdays = (item["weekdays"] as? List<*>).orEmpty().filterIsInstance<Number>().map { it.toInt() },
                startMinute = (item["startMinute"] as? Number)?.toInt() ?: 0,
                endMinute = (item["endMinute"] as? Number)?.toInt() ?: 0,
            )
        }.sortedWith(TimestampComparator(System.currentTimeMillis()))
        return DriverIncentivesUiState(
            items = items,
            weekEarnings = document.getDouble("weekEarnings") ?: 0.0,
            lastReward = document.getDouble("lastReward") ?: 0.0,
            tierFraction = document.getDouble("tierFraction") ?: 0.0,
            tier = document.getString("tier") ?: "",
            loading = false,
        )
    }
}

/** The incentives state of [uid] ([DriverIncentivesRepository.fetch]). */
suspend fun fetchIncentives(uid: String): DriverIncentivesUiState = DriverIncentivesRepository.fetch(uid)

/**
 * The bonus tab's incentives: the signed-in driver's state loaded by [LoadProfileCoroutine] (the tier, its share and
 * the week's figures, [IncentiveScreens.IncentivesContent]), then each item as its card with its status at this time
 * ([IncentiveScreens.IncentiveCard]), or the empty notice once loaded without any.
 */
@Composable
fun BonusIncentives() {
    val uid = FirebaseAuth.getInstance().currentUser?.uid
    val state = remember { mutableStateOf(DriverIncentivesUiState(emptyList(), 0.0, 0.0, 0.0, "", true)) }
    LaunchedEffect(uid) { LoadProfileCoroutine(uid, state)(this) }
    val incentives = state.value
    IncentiveScreens.IncentivesContent(incentives, IncentiveScreens.heroAccentColor)
    val items = incentives.items.filterIsInstance<DriverIncentiveItem>()
    if (!incentives.loading && items.isEmpty()) IncentiveScreens.EmptyState()
    val now = System.currentTimeMillis()
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        items.forEach { IncentiveScreens.IncentiveCard(it, now) }
    }
}
