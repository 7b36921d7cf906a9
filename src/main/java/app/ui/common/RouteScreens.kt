package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.driver3.DriverSession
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
import app.driver3.AmountListItem
import app.driver3.AmountOptions
import app.driver3.DriverStore
import app.driver3.PaymentMethodItem
import app.driver3.PaymentMethodSection
import app.driver3.PayoutRequestLambda
import app.driver3.WalletAmountPicker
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

/**
 * A top-up under its title: the amount (the route's when valid, typed, or a preset chip: [AmountListItem]), the method
 * ([PaymentMethodSection]) and the pay button ([PaymentMethodItem], whose range check refuses less than 250 or more
 * than 10,000,000), which hands the amount and the method to [onConfirm] (the route's opens that method's checkout).
 */
@Composable
fun AmountScreen(amount: Double?, onConfirm: (Double, String) -> Unit, onBack: () -> Any?, title: String = stringResource(R.string.wallet_top_up_title)) {
    val picked = remember { mutableStateOf(amount) }
    val method = remember { mutableStateOf("zaincash") }
    val error = remember { mutableStateOf<String?>(null) }
    val belowMinimum = stringResource(R.string.top_up_error_minimum)
    val aboveMaximum = stringResource(R.string.top_up_error_maximum)
    @Suppress("UNCHECKED_CAST") val presets = AmountOptions.amounts as List<Double>
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 16.dp)) {
        item { BackTitleRow(title, onBack) }
        item {
            OutlinedTextField(picked.value?.toLong()?.toString() ?: "", { picked.value = it.filter(Char::isDigit).toDoubleOrNull() },
                Modifier.fillMaxWidth().padding(16.dp), label = { Text(stringResource(R.string.payment_amount_label)) })
            error.value?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
        }
        item { Box(Modifier.padding(horizontal = 16.dp)) { with(AmountListItem(presets, picked.value ?: 0.0, picked)) { this@item.Item() } } }
        item { Box(Modifier.padding(16.dp)) { PaymentMethodSection(0, true, method).invoke(this@item) } }
        item {
            Box(Modifier.padding(horizontal = 16.dp)) {
                this@item.PaymentMethodItem(picked.value ?: 0.0, belowMinimum, aboveMaximum, onConfirm, picked.value != null, method, error, R.string.wallet_top_up_submit)
            }
        }
    }
}

/**
 * The payout request: the wallet's payout form ([WalletAmountPicker]: the balance the session preloads, the amount
 * with its chips, the method and account, submit through [PayoutRequestLambda]); a sent request opens its receipt.
 */
@Composable
fun DateSelectionScreen(onBack: () -> Any?, onDone: ContentSlot) {
    val wallet = DriverStore.walletState.collectAsState().value
    val balance = remember { mutableStateOf(0.0) }
    balance.value = wallet.user?.walletBalance ?: 0.0
    val amount = remember { mutableStateOf("") }
    val method = remember { mutableStateOf("zaincash") }
    val account = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val title = stringResource(R.string.wallet_withdraw)
    val form = WalletAmountPicker(true, scope,
        stringResource(R.string.payout_error_invalid_amount), stringResource(R.string.payout_error_minimum),
        stringResource(R.string.payout_error_maximum), stringResource(R.string.payout_error_account), CloudFunctionCaller,
        onDone, stringResource(R.string.payout_error_default), balance, title, amount, method, account, error,
        amount.value.toDoubleOrNull(), loading)
    // The form fills the screen under the bar (its button at the bottom) and scrolls where the screen is shorter.
    Scaffold(topBar = { BackTitleRow(title, onBack) }) { padding ->
        BoxWithConstraints(Modifier.padding(padding)) {
            Box(Modifier.verticalScroll(rememberScrollState()).heightIn(min = maxHeight), propagateMinConstraints = true) { form.invoke(PaddingValues()) }
        }
    }
}

/**
 * The sign-up screen (whatsappSignUp): the signed-in number has no driver registration yet. Its action (NavigationAction
 * kind 7) hands the route to the root, which opens the sign-up in WhatsApp; another number signs out to the phone entry.
 */
@Composable
fun EmptyStateScreen(onAction: () -> Any?) {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)) {
        Text(stringResource(R.string.registration_page_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.whatsapp_signup_body), style = MaterialTheme.typography.bodyLarge)
        Button(onClick = { onAction() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.whatsapp_signup_action)) }
        TextButton(onClick = { DriverSession.signOut(context) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.whatsapp_signup_other_number))
        }
    }
}
