/*
 * Builds the driver's support chat: an effect run once when it opens, a top bar, and a body with
 * the message list above a compose row. The body reads messages through a State, so each new list
 * value redraws the LazyColumn in the order given. listState is passed in, so the caller that owns
 * it can scroll the list. Sending runs in the caller's CoroutineScope, so a post keeps going after
 * the click handler returns, for as long as that scope lives.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.driver2.SupportInbox
import com.seltetix.core.models.SupportMessage
import com.seltetix.driver.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Run once when the support chat opens: what the driver now sees is marked read. */
class SupportChatInitEffect(private val inbox: SupportInbox) : suspend (CoroutineScope) -> Unit {
    /**
     * Hands the whole effect to SuspendingRunner over the same inbox; the scope argument is not
     * used.
     */
    override suspend fun invoke(scope: CoroutineScope) = SuspendingRunner(inbox).run()
}

/** Run when the number of support messages changes: scroll to the newest and mark all read. */
internal typealias MessagesChangedEffect = ScrollToLastItemCoroutine

/** The support chat's head: back, the support badge and the title. */
@Composable
fun SupportChatTopBar(onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.content_desc_back))
        }
        TopLabel(32)
        // A 10 dp gap keeps the title off the badge.
        Spacer(Modifier.width(10.dp))
        Text(stringResource(R.string.driver_support_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * The support chat's messages, oldest first, and the field to write a new one. Send posts the
 * trimmed text to the inbox and empties the field; blank text sends nothing.
 */
@Composable
fun SupportChatBody(
    padding: PaddingValues,
    listState: LazyListState,
    messages: State<List<SupportMessage>>,
    scope: CoroutineScope,
    repository: SupportInbox,
    messageInput: MutableState<String>,
) {
    Column(Modifier.fillMaxSize().padding(padding)) {
        // With weight(1f) the list takes whatever height the input row leaves, so the row stays at
        // the bottom however many messages there are.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(messages.value) { message -> MessageBubble(message) }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Up to four lines show before the field scrolls; weight(1f) gives it all the width
            // beside the send button.
            OutlinedTextField(
                value = messageInput.value,
                onValueChange = { messageInput.value = it },
                modifier = Modifier.weight(1f),
                maxLines = 4,
            )
            IconButton(
                onClick = {
                    val text = messageInput.value.trim()
                    if (text.isNotEmpty()) {
                        // The field is emptied before the send starts, so a second tap finds it
                        // blank and sends nothing; a failed send does not put the text back, since
                        // the action gets only the repository and the text.
                        messageInput.value = ""
                        // Only the trimmed text goes out, so "  hi " is sent as "hi".
                        scope.launch { SubmitNoteAction(repository, text)() }
                    }
                },
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, stringResource(R.string.contents_icon_label), tint = bubbleColor)
            }
        }
    }
}
