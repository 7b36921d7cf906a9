package app.driver3

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's compiled-form content lambdas, wrapped as the app wraps them (v0.b_2), composed by the real runtime. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposedContentTest {
    /** The compose rule's host activity, which the app's manifest does not declare. */
    @get:Rule(order = 0) val host = ComposeHost()

    @get:Rule(order = 1) val compose = createComposeRule()

    @Test
    fun javaContentLambdaShowsItsLabel() {
        val content = v0.b_2(RideLabelContent("Pickup in 3 min", Color(0xFF202020).value.toLong(), 1), true, 11)
        compose.setContent { (content as @Composable () -> Unit)() }
        compose.onNodeWithText("Pickup in 3 min").assertExists()
    }

    @Test
    fun kotlinContentLambdaShowsItsBadge() {
        val content = v0.b_2(OfferLabelContent(3), true, 12)
        compose.setContent { (content as @Composable () -> Unit)() }
        compose.onNodeWithText("TOP CAPTAIN").assertExists()
    }
}
