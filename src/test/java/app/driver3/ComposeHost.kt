package app.driver3

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Registers the compose rule's host activity, which the app's manifest does not declare, then runs [setUp]. */
class ComposeHost(private val setUp: () -> Unit = {}) : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        setUp()
    }
}

/**
 * Scrolls the map home's cards (the outermost vertical scroll, not the offers' row nor a scroll inside a card) to their
 * end and clicks the button [text].
 */
fun ComposeTestRule.clickInCards(text: String) = hasText(text).let { button ->
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(button)).onFirst()
        .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
    onNode(button).performClick()
}
