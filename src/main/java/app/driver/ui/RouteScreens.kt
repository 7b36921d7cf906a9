/*
 * Compose screens for the driver's routes. The profile and intercity entries turn a () -> Any?
 * callback into () -> Unit and hand on to the same-named overloads. The notifications screen turns
 * a Firestore snapshot listener into a flow that is collected while the screen is shown. The chat
 * screen keeps its state in remembered holders keyed on rideId, passes those holders to
 * LoadRideAndCheckAction and SubmitAction, and then draws from the same holders. A new rideId or
 * signed-in uid resets that state and restarts its loaders.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import app.driver2.ChatReportStore
import app.driver3.ComplaintActions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import app.driver2.ChatCounters
import app.driver2.RideChat
import app.driver2.RideChatRepository
import app.driver2.observeChat
import app.driver2.snapshotCollector
import app.driver3.LoadRideAndCheckAction
import app.driver3.SubmitAction
import app.ui.ChatScreen
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import app.driver2.FirestoreListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver2.RideRepository
import app.firebase.FirebaseProvider
import app.ui.common.BackTitleRow
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Notification
import com.seltetix.core.models.Ride
import com.seltetix.driver.R

// The nav graph's screens of this package (ScreenContent). The route navigators are Java Function0s, so the screens
// take () -> Any?; ProfileScreen and IntercityRidesScreen of that form hand on to DriverScreens.kt's (JVM names apart).

/** The profile's details: back and the profile title. */
@Composable
fun ProfileDetailsScreen(onBack: () -> Any?) = BackTitleRow(stringResource(R.string.driver_profile_edit), onBack)

/** The driver's profile screen, reached with a route navigator. */
@JvmName("profileScreenRoute")
@Composable
fun ProfileScreen(onBack: () -> Any?) {
    // The explicit () -> Unit type makes the call resolve to the more specific overload; passing
    // onBack as it is would call this function again.
    val back: () -> Unit = { onBack() }
    ProfileScreen(back)
}

/** The intercity rides screen, reached with a route navigator. */
@JvmName("intercityRidesScreenRoute")
@Composable
fun IntercityRidesScreen(onBack: () -> Any?) {
    // As in ProfileScreen, the typed lambda selects the () -> Unit overload rather than this one.
    val back: () -> Unit = { onBack() }
    IntercityRidesScreen(back)
}

/**
 * The notifications: back, then the signed-in driver's notifications (users/{uid}/notifications, followed by the app's
 * reader FirestoreListener kind 4, so one stored while the list shows appears), newest first.
 */
@Composable
fun BackNavigationScreen(onBack: () -> Any?) {
    val uid = FirebaseAuth.getInstance().currentUser?.uid
    // Null means no snapshot has arrived yet, which keeps the empty message hidden until the first
    // result; keying on uid clears the list when the user changes.
    val notifications = remember(uid) { mutableStateOf<List<Notification>?>(null) }
    // While signed out, no listener starts and the screen shows only its title row; the effect
    // restarts whenever the uid changes.
    LaunchedEffect(uid) {
        // Each emission is cast to a list, anything that is not a Notification is dropped, and the
        // rest is sorted by createdAt, largest first.
        if (uid != null) callbackFlow<Any?> {
            val registration = FirebaseProvider.firestore().collection("users").document(uid).collection("notifications")
                .addSnapshotListener(FirestoreListener(this, 4))
            // Cancelling the effect, on leaving the screen or on a uid change, removes the
            // Firestore registration so it does not outlive the screen.
            awaitClose { registration.remove() }
        }.collect { list -> notifications.value = (list as List<*>).filterIsInstance<Notification>().sortedByDescending { it.createdAt } }
    }
    Column(Modifier.fillMaxSize()) {
        BackTitleRow(stringResource(R.string.shortcut_driver_notifications_short), onBack)
        val list = notifications.value
        // The empty message needs a loaded, empty list; while loading, neither it nor any rows
        // show.
        if (list != null && list.isEmpty()) Text(stringResource(R.string.notifications_empty_title), Modifier.padding(16.dp))
        LazyColumn { items(list.orEmpty()) { DriverUiHelpers.NotificationItem(it) } }
    }
}

/**
 * A ride's chat with its passenger (the root graph's chat/{rideId}): the ride and whether its chat is over (LoadRideAndCheckAction),
 * the messages (observeChat), the driver's character quota from the chat document (snapshotCollector, as ChatCounters), and the
 * field whose send is SubmitAction (RideActionTask: a refusal by the chat's rules blocks the field).
 */
@Composable
fun RideDetailScreen(rideId: String, onBack: () -> Any?) {
    // One repository instance serves the whole screen and is shared by the loader, both chat flows
    // and the send action.
    val chats = remember { RideChatRepository() }
    val ride = remember(rideId) { mutableStateOf<Ride?>(null) }
    val expired = remember(rideId) { mutableStateOf(false) }
    // Receives the holders the screen reads for the title and the expired notice; restarts with a
    // new rideId.
    LaunchedEffect(rideId) { LoadRideAndCheckAction(RideRepository(), rideId, ride, chats, expired).invoke(this) }
    // Flows are remembered per rideId so recomposition keeps the same listeners; messages start
    // empty and the chat document starts null until each first emits.
    val messages by remember(rideId) { callbackFlow { observeChat(rideId, chats) } }.collectAsState(emptyList())
    val chat by remember(rideId) { callbackFlow<Any?> { snapshotCollector(chats, rideId) } }.collectAsState(null)
    // Without a chat document the counters fall back to 0 used and a limit of 100; with a limit of
    // 100 and 30 used by the driver, the field shows 70 characters left.
    val counters = (chat as RideChat?).let { ChatCounters(it?.driverCharsUsed ?: 0, it?.passengerCharsUsed ?: 0, it?.charLimit ?: 100) }
    val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
    val text = remember(rideId) { mutableStateOf("") }
    // Two separate Boolean holders, sending and blocked, both false at first.
    val (sending, blocked) = remember(rideId) { List(2) { mutableStateOf(false) } }
    val error = remember(rideId) { mutableStateOf<String?>(null) }
    // Rebuilt on each recomposition, so it carries the current charLimit; it shares the text,
    // sending, blocked and error holders with the UI below.
    val send = SubmitAction(uid, stringResource(R.string.error_generic), rememberCoroutineScope(), text, sending, blocked, error, chats, rideId,
        counters.charLimit, stringResource(R.string.chat_quota_used), stringResource(R.string.send_failed))
    // The header's report: a reason and details about the ride's passenger, sent by ComplaintActions mode 0 (AuthSubmitAction → ChatReportStore).
    val reporting = remember(rideId) { mutableStateOf(false) }
    // The dialog reads and clears the same flag, so closing it removes the dialog from
    // composition.
    if (reporting.value) RideChatReportDialog(rideId, ride.value, reporting)
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The passenger's two names are joined and trimmed, so a blank one leaves no stray
            // space; with no ride or passenger yet, the chats tab title is shown.
            Box(Modifier.weight(1f)) { ChatScreen.ChatHeader(ride.value?.passenger?.let { "${it.firstName} ${it.lastName}".trim() } ?: stringResource(R.string.tab_chats)) { onBack() } }
            IconButton({ reporting.value = true }) { Icon(Icons.Filled.Flag, stringResource(R.string.chat_report_title)) }
        }
        // Bubbles whose senderId equals the signed-in uid are drawn as the driver's own.
        LazyColumn(Modifier.weight(1f)) { items(messages) { ChatScreen.MessageBubble(it, it.senderId == uid) } }
        error.value?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
        // An expired chat replaces the whole input row, so nothing can be sent.
        if (expired.value) Text(stringResource(R.string.chat_expired), Modifier.padding(16.dp))
        else Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Blocked disables typing; the send button also stays disabled while a send is in
            // flight, which prevents a second submit.
            OutlinedTextField(text.value, { text.value = it }, Modifier.weight(1f), enabled = !blocked.value, maxLines = 4,
                supportingText = { Text(stringResource(R.string.chat_chars_left, counters.charLimit - counters.driverCharsUsed)) })
            IconButton({ send.invoke() }, enabled = !sending.value && !blocked.value) {
                Icon(Icons.AutoMirrored.Filled.Send, stringResource(R.string.contents_icon_label))
            }
        }
    }
}

/**
 * Report form for the ride's passenger. Its fields and busy flag are remembered without keys, so
 * each opening, which puts the dialog back into composition, starts with empty fields. The
 * reported user is the passenger's id, else the ride's userId, else an empty string.
 */
@Composable
private fun RideChatReportDialog(rideId: String, ride: Ride?, open: MutableState<Boolean>) {
    val (reason, details) = remember { List(2) { mutableStateOf("") } }
    val busy = remember { mutableStateOf(false) }
    val send = ComplaintActions(rememberCoroutineScope(), busy, LocalContext.current, stringResource(R.string.chat_report_sent),
        stringResource(R.string.chat_report_failed), { open.value = false }, remember { ChatReportStore() }, rideId, rideId,
        ride?.passenger?.id ?: ride?.userId.orEmpty(), reason, details)
    // A tap outside, the back key or cancel all just clear the open flag; confirm needs a
    // non-blank reason and no report in progress.
    AlertDialog({ open.value = false }, title = { Text(stringResource(R.string.chat_report_title)) },
        text = { Column {
            OutlinedTextField(reason.value, { reason.value = it }, label = { Text(stringResource(R.string.chat_report_reason)) })
            OutlinedTextField(details.value, { details.value = it }, label = { Text(stringResource(R.string.chat_report_details)) })
        } },
        confirmButton = { TextButton({ send.invoke() }, enabled = reason.value.isNotBlank() && !busy.value) { Text(stringResource(R.string.action_confirm)) } },
        dismissButton = { TextButton({ open.value = false }) { Text(stringResource(android.R.string.cancel)) } })
}
