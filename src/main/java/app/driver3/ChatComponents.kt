/*
 * Draws a support chat: MessageBubble lays out one message by sender, TopLabel draws the round
 * badge, and TopBarWithBack builds the whole chat screen. That screen creates a repository once
 * and turns a SupportMessagesSource over it into a collected message list. It starts an init
 * effect once and a message-change effect whenever the list size changes. It then passes the list,
 * scroll state, coroutine scope, repository and input state to the scaffold body.
 */
@file:JvmName("ChatComponents")

package app.driver3

import com.seltetix.core.models.SupportMessage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.driver2.SupportChatRepository
import app.driver2.SupportMessagesSource
import app.support.SupportMessageBubbleContent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

val defaultIndex: Int = 0
/**
 * Shared accent colour: the user bubble fill, the admin name text and the badge background all use
 * it.
 */
val bubbleColor: Color = Color(4280461403L)

/**
 * User messages sit at the right end in an accent bubble with no elevation. Other messages sit at
 * the left in the surface colour with 2 dp tonal elevation.
 */
@Composable
fun MessageBubble(message: SupportMessage) {
    val isUser = message.isUser
    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isUser) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom) {
        // Replies from support carry the round badge on the left.
        if (!isUser) {
            TopLabel()
            // Keeps 8 dp between the badge and the bubble column.
            Spacer(Modifier.width(8.dp))
        }
        Column(horizontalAlignment = if (isUser) Alignment.End else Alignment.Start) {
            // The name label appears only for admin messages with a non-blank name. This check is
            // what lets the next line use !! without a null failure.
            if (message.isAdmin && !message.senderName.isNullOrBlank()) {
                Text(text = message.senderName!!,
                    color = bubbleColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall)
            }
            Surface(shape = MaterialTheme.shapes.medium,
                color = if (isUser) bubbleColor else MaterialTheme.colorScheme.surface,
                tonalElevation = if (!isUser) 2.dp else 0.dp) {
                SupportMessageBubbleContent(message, isUser)
            }
        }
    }
}

@Composable
fun TopBarWithBack(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Created once and kept across recompositions, so the message flow and both effects below are
    // keyed to a single repository instance.
    val repository = remember { SupportChatRepository() }
    // distinctUntilChanged skips any emission equal to the previous list, and the screen shows an
    // empty list until the first emission arrives.
    val messages = remember(repository) { flow(SupportMessagesSource(repository)).distinctUntilChanged() }
        .collectAsState(initial = emptyList())
    val listState = rememberLazyListState()
    // The draft text is held here so it survives recomposition, and the body receives the
    // MutableState so it can read and change it.
    val messageInput = remember { mutableStateOf("") }
    // Keyed on Unit, so the init effect runs once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit, remember(repository) { SupportChatInitEffect(repository) })
    // Keyed on the list size, so the effect restarts when the count changes (say 4 to 5) but not
    // when a message changes in place at the same size.
    LaunchedEffect(messages.value.size, remember(messages, listState, repository) {
        MessagesChangedEffect(listState, repository, messages)
    })
    // The scaffold padding goes to the body so the content is laid out below the top bar.
    Scaffold(topBar = { SupportChatTopBar(onBack) },
        containerColor = MaterialTheme.colorScheme.background) { padding ->
        SupportChatBody(padding, listState, messages, scope, repository, messageInput)
    }
}

/**
 * Text size is 30% of the diameter: the default 36 dp badge gets 10.8 sp text.
 */
@Composable
fun TopLabel(size: Int = 36) {
    Box(modifier = Modifier.size(size.dp).clip(CircleShape).background(bubbleColor),
        contentAlignment = Alignment.Center) {
        Text(text = "TOP",
            color = Color.White,
            fontSize = (size * 0.3f).sp,
            fontWeight = FontWeight.Bold)
    }
}
