package app.driver.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver2.ActionState
import app.driver2.AuthAction
import app.driver3.PhoneInputContent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.seltetix.driver.R

/**
 * The signed-out start (the graph's login route): the phone row, whose keyboard "done" sends the sign-in code to
 * the number; once it is sent, [onCodeSent] gets the code session and the number (and opens the code step). A number
 * verified without a code signs in at once, then [onSignedIn] gets true. Below, support on WhatsApp ([onSupport]).
 */
@Composable
internal fun PhoneEntryScreen(onCodeSent: (String, String, Boolean) -> Unit, onSignedIn: (Any?) -> Unit, onSupport: () -> Unit) {
    val phone = remember { mutableStateOf<Any?>("") }
    val error = remember { mutableStateOf<Any?>(null) }
    val loading = remember { mutableStateOf<Any?>(false) }
    val picker = remember { mutableStateOf<Any?>(false) }
    val focused = remember { mutableStateOf<Any?>(false) }
    val colors = MaterialTheme.colorScheme
    val send: (Any?, Any?, Any?) -> Any? = { _, activity, number ->
        ActionState.sendOtp(ActionState(), activity as Activity, number as String, { id -> loading.value = false; onCodeSent(id, number, true) },
            { credential ->
                loading.value = false
                (credential as? PhoneAuthCredential)?.let { FirebaseAuth.getInstance().signInWithCredential(it).addOnSuccessListener { onSignedIn(true) } }
            },
            { e -> loading.value = false; error.value = (e as? Exception)?.message }, AuthAction.SIGN_IN)
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        PhoneInputContent(colors.primary.value.toLong(), colors.outline.value.toLong(), colors.onSurface.value.toLong(), loading.value != true,
            LocalContext.current, send, false, colors.error.value.toLong(), picker, colors.primary.value.toLong(), loading, phone, error, focused,
            colors.onSurfaceVariant.value.toLong()).invoke(currentComposer, 0)
        TextButton(onClick = onSupport) { Text(stringResource(R.string.driver_support_title)) }
    }
}
