package app.driver.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.firebase.FirebaseProvider
import app.ui.common.AppUiUtils
import app.ui.common.BackTitleRow
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Notification
import com.seltetix.core.models.Ride
import com.seltetix.driver.R
import kotlinx.coroutines.tasks.await

// The nav graph's screens of this package (ScreenContent). The route navigators are Java Function0s, so the screens
// take () -> Any?; ProfileScreen and IntercityRidesScreen of that form hand on to DriverScreens.kt's (JVM names apart).

/** The profile's details: back and the profile title. */
@Composable
fun ProfileDetailsScreen(onBack: () -> Any?) = BackTitleRow(stringResource(R.string.driver_profile_edit), onBack)

/** The driver's profile screen, reached with a route navigator. */
@JvmName("profileScreenRoute")
@Composable
fun ProfileScreen(onBack: () -> Any?) {
    val back: () -> Unit = { onBack() }
    ProfileScreen(back)
}

/** The intercity rides screen, reached with a route navigator. */
@JvmName("intercityRidesScreenRoute")
@Composable
fun IntercityRidesScreen(onBack: () -> Any?) {
    val back: () -> Unit = { onBack() }
    IntercityRidesScreen(back)
}

/** The notifications: back, then the signed-in driver's notifications (users/{uid}/notifications), newest first. */
@Composable
fun BackNavigationScreen(onBack: () -> Any?) {
    val notifications = remember { mutableStateOf<List<Notification>?>(null) }
    LaunchedEffect(Unit) {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return@LaunchedEffect
        notifications.value = runCatching {
            FirebaseProvider.firestore().collection("users").document(uid).collection("notifications").get().await()
                .documents.mapNotNull { it.toObject(Notification::class.java) }.sortedByDescending { it.createdAt }
        }.getOrDefault(emptyList())
    }
    Column(Modifier.fillMaxSize()) {
        BackTitleRow(stringResource(R.string.shortcut_driver_notifications_short), onBack)
        val list = notifications.value
        if (list != null && list.isEmpty()) Text(stringResource(R.string.notifications_empty_title), Modifier.padding(16.dp))
        LazyColumn { items(list.orEmpty()) { DriverUiHelpers.NotificationItem(it) } }
    }
}

/** A ride by its id: loaded from the rides (RideLoadCoroutine), then its details. */
@Composable
fun RideDetailScreen(rideId: String, onBack: () -> Any?) {
    val ride = remember(rideId) { mutableStateOf<Ride?>(null) }
    LaunchedEffect(rideId) { ride.value = runCatching { app.driver3.RideLoadCoroutine(rideId)() as Ride? }.getOrNull() }
    val loaded = ride.value
    if (loaded == null) BackTitleRow(stringResource(R.string.ride_details_title), onBack) else AppUiUtils.RideDetailScreen(loaded) { onBack() }
}
