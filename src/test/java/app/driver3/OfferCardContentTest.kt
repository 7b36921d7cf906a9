/*
 * Composes the ride offer card's content inside a Material Card and checks its route text, fare,
 * buttons and accept callback, with the host rule set up before the compose rule.
 */
package app.driver3

import android.app.Application
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.seltetix.core.models.Location
import com.seltetix.core.models.RideOffer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ride offer card, composed as the offers screen composes it (Card content), through the shrunk UI names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferCardContentTest {
    /**
     * Order 0 makes this rule wrap the compose rule at order 1, so its setup runs first.
     */
    @get:Rule(order = 0) val host = ComposeHost()

    @get:Rule(order = 1) val compose = createComposeRule()

    @Test
    fun offerCardShowsRouteAndFareAndAcceptsOnClick() {
        var accepted = 0
        val offer = RideOffer(pickupLocation = Location(address = "Karrada"), dropLocation = Location(address = "Mansour"),
            intercityToCity = "Basra", estimatedFare = 12000.0, offeredFare = 15000.9)
        // The card's content is cast to a ColumnScope composable lambda so it can fill a Card, as
        // the offers screen does.
        val content = OfferCardContent(offer, { accepted++ }, true, {}, false)
        compose.setContent { MaterialTheme { Card(content = content as @Composable ColumnScope.() -> Unit) } }
        compose.onNodeWithText("From Karrada").assertExists()
        // With both a drop address and intercityToCity set, the card is expected to name the city,
        // Basra, not Mansour.
        compose.onNodeWithText("To Basra").assertExists()
        // The offered fare 15000.9 shows as 15000 with its fraction dropped, in place of the
        // estimated 12000.
        compose.onNodeWithText("15000 IQD").assertExists()
        compose.onNodeWithText("Decline").assertExists()
        compose.onNodeWithText("Accept").performClick()
        // The single click must reach the accept callback exactly once.
        assertEquals(1, accepted)
    }
}
