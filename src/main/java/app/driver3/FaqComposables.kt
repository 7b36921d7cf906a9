package app.driver3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The help screen's FAQ entries. */
object FaqComposables {
    /**
     * One question of the FAQ: a card showing the question with its icon in [tint]; a tap opens it to show the
     * answer and the next tap closes it (NotificationItemLambda kind 3 draws both states).
     */
    @Composable
    fun FaqItem(item: FaqItem, tint: Color) {
        val expanded = remember(item) { mutableStateOf<Any?>(false) }
        Card(onClick = { expanded.value = expanded.value != true }, modifier = Modifier.fillMaxWidth()) {
            NotificationItemLambda(tint.value.toLong(), item, expanded, 3).invoke(currentComposer, 0)
        }
    }
}

/** Cards shared by the help screens. */
object Composables {
    /** A full-width card that runs [onClick] on a tap and holds [content] (a composer-taking slot). */
    @Composable
    fun ContentCard(onClick: () -> Unit, content: Function2<Any?, Any?, Any?>) {
        Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            content.invoke(currentComposer, 0)
        }
    }
}
