/*
 * Shows a scrollable sheet where the user picks one option from a list of value/label pairs, types
 * a message and submits it. The chosen value, the message text and the submitting flag all live in
 * caller-owned MutableState, so they survive recomposition and the caller can reset them after a
 * send. Radio rows and the text field only write into that state. The button hands everything,
 * plus the fixed "driver" string, to submitSupportRequest, and it stays disabled while
 * isSubmitting is true.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R
import app.driver2.SessionManager
import kotlinx.coroutines.CoroutineScope

/**
 * The profile fields, session manager, scope and context are not shown on screen; they are
 * forwarded to submitSupportRequest when the button is pressed.
 */
@Composable
private fun AccountSheet(
    options: List<Pair<String, String>>,
    scope: CoroutineScope,
    sessionManager: SessionManager,
    name: String,
    email: String,
    role: String,
    context: Context,
    phone: String,
    vehicleNumber: String,
    onDismiss: () -> Unit,
    selectedOption: androidx.compose.runtime.MutableState<String?>,
    inputText: androidx.compose.runtime.MutableState<String>,
    isSubmitting: androidx.compose.runtime.MutableState<Boolean>
) {
    // The paddings come before verticalScroll, so they sit outside the scrolling area and the
    // content scrolls inside a fixed inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(R.string.driver_account_settings_title),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.driver_contact_support_choose_title),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge
        )

        Spacer(modifier = Modifier.height(4.dp))
        // The first element of each pair is the stored value and the second is the shown label. A
        // null selection leaves every row unselected, and duplicate values would mark several rows
        // at once.
        options.forEach { (value, label) ->
            val selected = selectedOption.value == value
            // The whole row is selectable, so tapping the label picks the option just like tapping
            // the radio button. Both write the same value.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = selected, onClick = { selectedOption.value = value })
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = selectedOption.value == value, onClick = { selectedOption.value = value })
                Spacer(modifier = Modifier.width(8.dp))
                Text(label, style = MaterialTheme.typography.bodyLarge)
            }
        }

        Spacer(modifier = Modifier.height(12.dp))
        // The field grows from two to four visible lines; longer text scrolls inside it.
        TextField(
            value = inputText.value,
            onValueChange = { inputText.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.driver_contact_support_message_label)) },
            maxLines = 4,
            minLines = 2
        )

        Spacer(modifier = Modifier.height(20.dp))
        // The enabled state is read from isSubmitting on each recomposition, so the button comes
        // back once that flag turns false.
        Button(
            onClick = {
                submitSupportRequest(
                    scope, sessionManager, name, email, role, "driver", context, phone, vehicleNumber,
                    onDismiss, selectedOption, inputText, isSubmitting
                )
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isSubmitting.value
        ) {
            Text(text = stringResource(R.string.driver_savechangestext))
        }
    }
}
