package app.driver.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.input.KeyboardType
import app.driver2.ActionState
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.LocalContext
import app.driver3.SubmitAction2
import com.seltetix.driver.R

/** Ride screen pieces: placeholders, dividers, action cards, the choice sheet and the prompt dialog. */
object RideScreens {
    @JvmStatic
    fun setBooleanValue(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    /**
     * Sends the sign-in code to [phone] again (the code step's resend), not while [sending] or during the
     * [cooldown]: [sending] is raised for the request, and [refused] (the old code's refusal) is cleared. A sent code
     * stores its session in [sessionId], raises [codeSent] and starts the [cooldown] of 60 s counted down in
     * [scope]; a number verified without a code signs in and runs [onSignedIn]; a failure raises [failed] and shows
     * its message.
     */
    @JvmStatic
    fun performAction(activity: android.app.Activity, context: android.content.Context, actions: ActionState, phone: String,
        cooldown: MutableState<Int>, sending: MutableState<Boolean>, sessionId: MutableState<String>,
        refused: MutableState<Boolean>, scope: kotlinx.coroutines.CoroutineScope, codeSent: MutableState<Boolean>,
        failed: MutableState<Boolean>, onSignedIn: () -> Unit) {
        if (sending.value || cooldown.value > 0) return
        sending.value = true
        refused.value = false
        failed.value = false
        ActionState.sendOtp(actions, activity, phone, { id ->
            sending.value = false
            sessionId.value = id
            codeSent.value = true
            android.widget.Toast.makeText(context, R.string.code_sent, android.widget.Toast.LENGTH_SHORT).show()
            cooldown.value = 60
            scope.launch { while (cooldown.value > 0) { kotlinx.coroutines.delay(1000L); cooldown.value -= 1 } }
        }, { credential ->
            sending.value = false
            (credential as? com.google.firebase.auth.PhoneAuthCredential)?.let {
                com.google.firebase.auth.FirebaseAuth.getInstance().signInWithCredential(it).addOnSuccessListener { onSignedIn() }
            }
        }, { e ->
            sending.value = false
            failed.value = true
            android.widget.Toast.makeText(context, (e as? Exception)?.message ?: context.getString(R.string.send_failed),
                android.widget.Toast.LENGTH_SHORT).show()
        }, app.driver2.AuthAction.SIGN_IN)
    }

    /** The filled action button of the ride screens, its label drawn by content in the button's row. */
    @JvmStatic
    @Composable
    fun actionButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
        shape: Shape = ButtonDefaults.shape, colors: ButtonColors = ButtonDefaults.buttonColors(),
        content: @Composable RowScope.() -> Unit) {
        Button(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, colors = colors, content = content)
    }

    /** The empty-list picture: a tray in a tinted circle. */
    @JvmStatic
    @Composable
    fun EmptyStateIcon() {
        Box(Modifier.size(88.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Inbox, null, Modifier.size(44.dp), tint = MaterialTheme.colorScheme.primary)
        }
    }

    @JvmStatic
    @Composable
    fun SeparatorLine() {
        HorizontalDivider(Modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.outline.copy(alpha = 0.15f))
    }

    /** A card with an icon, title and subtitle and an action text; tapping runs the action. */
    @JvmStatic
    @Composable
    fun IconActionCard(icon: ImageVector, title: String, subtitle: String?, actionLabel: String?, onClick: () -> Unit) {
        Surface(Modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface, shadowElevation = 2.dp) {
            Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, tint = MaterialTheme.colorScheme.primary)
                Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    Text(title, fontWeight = FontWeight.Bold)
                    if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
                if (!actionLabel.isNullOrBlank()) Text(actionLabel, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    /** A dialog of choices under its title; the selected one is ticked, choosing one hands it on. */
    @JvmStatic
    @Composable
    fun SelectionSheet(title: String, options: List<String>, selected: String?, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = {
                Column {
                    options.forEach { option ->
                        Row(Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            Text(option, Modifier.weight(1f), fontWeight = if (option == selected) FontWeight.Bold else FontWeight.Normal)
                            if (option == selected) Icon(Icons.Filled.Check, null, tint = MaterialTheme.colorScheme.primary)
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) } },
        )
    }

    /** A pulsing grey bar standing for a line of text of the given style while it loads. */
    @JvmStatic
    @Composable
    fun ShimmerBox(modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) {
        val alpha by rememberInfiniteTransition(label = "shimmer").animateFloat(
            0.3f, 0.8f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "alpha")
        val height = with(LocalDensity.current) { if (style.lineHeight.isSpecified) style.lineHeight.toDp() else 16.dp }
        Box(modifier.height(height).clip(RoundedCornerShape(6.dp))
            .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f * alpha)))
    }

    /** A dialog asking the question in message under title, with confirm and cancel. */
    @JvmStatic
    @Composable
    fun promptDialog(title: String, message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = { Text(message) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.action_confirm)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        )
    }

    /**
     * The sign-in code step: the code sent to [phoneNumber] is typed (digits only, at most six); the verify button
     * (SubmitAction2) signs in with it and the code request's session [otpSessionId], then [onVerified] runs; [onBack]
     * goes back to the phone step. A refused code shows its message under the field.
     */
    @JvmStatic
    @Composable
    fun OtpVerificationScreen(otpSessionId: String?, phoneNumber: String?, onVerified: () -> Unit, onBack: () -> Unit) {
        val code = remember { mutableStateOf("") }
        val sessionId = remember(otpSessionId) { mutableStateOf(otpSessionId.orEmpty()) }
        val loading = remember { mutableStateOf(false) }
        val signingIn = remember { mutableStateOf(false) }
        val handled = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val verify = remember(sessionId, onVerified) {
            SubmitAction2(context, scope, loading, handled, code, error, sessionId, ActionState(), signingIn, onVerified)
        }
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.code_sent), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            if (phoneNumber != null) Text(phoneNumber, color = MaterialTheme.colorScheme.onSurfaceVariant)
            OutlinedTextField(
                value = code.value,
                onValueChange = { typed -> code.value = typed.filter(Char::isDigit).take(6); error.value = null },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.card_field_placeholder)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                isError = error.value != null,
            )
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            Button(
                onClick = { verify() },
                enabled = !loading.value && !signingIn.value && code.value.length == 6,
                modifier = Modifier.fillMaxWidth(),
            ) {
                if (loading.value) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text(stringResource(R.string.verify_code))
            }
        }
    }

    /**
     * The driver's settings (ModelContentLambda kind 1) as [app.driver3.SettingsContent] shows them: the country of
     * the dial code the sign-in keeps (Iraq's by default), the signed-in driver's name and plate; its button hands
     * them to [onTestRide].
     */
    @JvmStatic
    @Composable
    fun SettingsScreen(onTestRide: (app.driver3.CountryCode, String, Boolean, Boolean) -> Unit) {
        val context = LocalContext.current
        val uid = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
        val user by remember(uid) { app.driver2.UserRepository().observeUser(uid) }.collectAsState(null)
        val driver by remember(uid) { app.driver2.DriverRepository().observeDriver(uid) }.collectAsState(null)
        val dialCode = remember { context.getSharedPreferences("driver_prefs", android.content.Context.MODE_PRIVATE).getString("driver.auth.countryDialCode", null) ?: "+964" }
        val country = app.driver3.PhoneCountryCodes.dialCodes.firstOrNull { it.dialCode == dialCode } ?: app.driver3.CountryDialCode("IQ", "+964")
        val reset = remember { mutableStateOf(false) }
        val save = remember { mutableStateOf(false) }
        val cancel = remember { mutableStateOf(false) }
        app.driver3.SettingsContent(country, java.util.Locale.getDefault(), listOfNotNull(user?.firstName, user?.lastName).filter { it.isNotBlank() }.joinToString(" "),
            driver?.vehicle?.licensePlate.orEmpty(), onTestRide, reset, save, cancel)
    }
}
