package app.driver3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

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
