package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver2.CloudFunctionCaller
import app.driver2.RideChatRepository
import app.driver2.FirestoreListener
import app.driver2.SupportInbox
import app.driver2.SupportMessageRow
import app.driver2.driverCollector
import app.driver3.PayoutRequestLambda
import app.driver3.SupportInboxLambda
import app.driver3.ScreenContent3
import app.ui.slot.ContentSlot
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.driver.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

// The nav graph's screens of this package (ScreenContent), in their plain form.

/** About (the root graph's help): back, the app's version, and driver support on WhatsApp (ScreenContent3 variant 2). */
@Composable
fun AboutScreen(onBack: () -> Any?) {
    val context = LocalContext.current
    val info = remember { context.packageManager.getPackageInfo(context.packageName, 0) }
    Column(Modifier.fillMaxSize()) {
        BackTitleRow(stringResource(R.string.driver_profile_about), onBack)
        Text(stringResource(R.string.driver_settings_about, info.versionName ?: "", info.longVersionCode.toString()), Modifier.padding(16.dp))
        remember(context) { ScreenContent3(context, 2) }.invoke()
    }
}

/** Help: back, and driver support on WhatsApp (ScreenContent3 variant 2: its message and the button that opens it). */
@Composable
fun HelpSupportScreen(onBack: () -> Any?) = SupportScreen(stringResource(R.string.driver_profile_help), onBack)

/** The support topics: back, and driver support on WhatsApp. */
@Composable
fun SupportTopicsScreen(onBack: () -> Any?) = SupportScreen(stringResource(R.string.driver_support_title), onBack)

@Composable
private fun SupportScreen(title: String, onBack: () -> Any?) {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize()) {
        BackTitleRow(title, onBack)
        remember(context) { ScreenContent3(context, 2) }.invoke()
    }
}

/**
 * The chats: the support inbox's row (SupportInboxLambda kind 0: the last message, its time and the unread count of
 * support_inbox/{uid}, FirestoreListener kind 6), which opens the support chat through [onSupportChat], then the driver's
 * ride chats (driverCollector, newest first); a row opens chat/{rideId} through [onOpenChat].
 */
@Composable
fun SupportContent(onOpenChat: (Any?) -> Unit, onSupportChat: () -> Any?) {
    val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
    val chats = remember(uid) { callbackFlow<Any?> { driverCollector(RideChatRepository(), uid) } }.collectAsState(emptyList<SupportMessageRow>())
    val summary = remember(uid) { mutableStateOf<Any?>(null) }
    LaunchedEffect(uid) {
        if (uid.isNotEmpty()) callbackFlow<Any?> {
            val registration = SupportInbox.inboxDocument(uid).addSnapshotListener(FirestoreListener(this, 6))
            awaitClose { registration.remove() }
        }.collect { summary.value = it }
    }
    LazyColumn(Modifier.fillMaxSize()) {
        item { Text(stringResource(R.string.tab_chats), Modifier.padding(16.dp), style = androidx.compose.material3.MaterialTheme.typography.titleLarge) }
        item { SupportInboxLambda({ onSupportChat() }, summary, 0).invoke(this, currentComposer, 0) }
        items((chats.value as List<*>).filterIsInstance<SupportMessageRow>()) {
            DateScreens.LabeledActionRow(it.senderName ?: it.id, it.lastText, 0, true) { onOpenChat(it.id) }
        }
    }
}

/** A top-up's amount under its title: the one the route brought (when valid) or typed; confirm hands it on (the route's opens the checkout). */
@Composable
fun AmountScreen(amount: Double?, onConfirm: (Double) -> Unit, onBack: () -> Any?, title: String = stringResource(R.string.wallet_top_up_title)) {
    val text = remember { mutableStateOf(amount?.toLong()?.toString() ?: "") }
    Column(Modifier.fillMaxSize()) {
        BackTitleRow(title, onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(text.value, { text.value = it.filter(Char::isDigit) }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.payment_amount_label)) })
            val value = text.value.toDoubleOrNull()?.takeIf { it > 0 }
            Button(onClick = { value?.let(onConfirm) }, enabled = value != null, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.wallet_top_up_submit)) }
        }
    }
}

/** The payout request: amount, ZainCash number, submit (PayoutRequestLambda checks and sends it); done opens the receipt. */
@Composable
fun DateSelectionScreen(onBack: () -> Any?, onDone: ContentSlot) {
    val error = remember { mutableStateOf<String?>(null) }
    val amount = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val account = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val invalid = stringResource(R.string.payment_failed)
    Column(Modifier.fillMaxSize()) {
        BackTitleRow(stringResource(R.string.payment_method_title), onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(amount.value, { amount.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.payment_amount_label)) })
            OutlinedTextField(account.value, { account.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.payment_zaincash_phone)) })
            error.value?.let { Text(it) }
            Button(onClick = {
                loading.value = true
                scope.launch {
                    PayoutRequestLambda(invalid, invalid, invalid, invalid, CloudFunctionCaller, onDone, invalid, error, amount, loading,
                        mutableStateOf(Double.MAX_VALUE.toString()), account, mutableStateOf("zaincash")).run()
                }
            }, enabled = !loading.value, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_confirm)) }
        }
    }
}

/** A screen with one action: the action's route (the sign-up for kind 7). */
@Composable
fun EmptyStateScreen(onAction: () -> Any?) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        Button(onClick = { onAction() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.registration_status_action)) }
    }
}
