package app.driver3

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Shipment
import com.seltetix.driver.MainActivity
import firebase.local.LocalBackend
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the signed-in driver's main shell starts: the worlds and their picker, the logistics listeners, the bonus campaign. */
@RunWith(RobolectricTestRunner::class)
class SessionStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val db get() = FirebaseFirestore.getInstance()
    private val uid = "seedDriver0001"
    /** A tab of the shell's bottom bar (its items take long presses). */
    private val tab = SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)

    /** The seed, and no world, logistics or bonus state left from an earlier session in this process. */
    @Before
    fun start() {
        LocalBackend.reset()
        DriverSession.clearSession(ApplicationProvider.getApplicationContext())
    }

    /** J27: a long press on the profile tab opens the world picker (the worlds by their labels); the world chosen becomes the session's and is stored. */
    @Test
    fun profileTabLongPressPicksTheWorld() {
        db.document("users/$uid").update("driverWorlds", listOf("taxi", "shipping")).result
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { AppServices.worldState.value.availableWorlds.size == 2 }
            compose.onNode(hasText("Profile") and tab)
                .performSemanticsAction(SemanticsActions.OnLongClick)
            compose.onNodeWithText("Shipping").performClick()
            compose.waitUntil(5000) { AppServices.worldState.value.selectedWorld == DriverWorld.shipping }
            val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("driver_prefs", 0)
            assertEquals("shipping", prefs.getString("selectedDriverWorld", null))
        }
    }

    /** J70: in the shipping world the session streams the open cargo shipments. */
    @Test
    fun shippingWorldStreamsTheOpenShipments() {
        db.document("users/$uid").update("driverWorld", "shipping", "driverWorlds", listOf("shipping")).result
        db.document("shipments/sh1").set(mapOf("status" to "pending", "serviceType" to "cargo", "createdAt" to Date())).result
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { DriverLogisticsManager.worldState.value.pendingShipments.isNotEmpty() }
            assertEquals(setOf("sh1", "seedShipment1"), DriverLogisticsManager.worldState.value.pendingShipments.map { (it as Shipment).id }.toSet())
        }
    }

    /** J58: the bonus tab shows the active bonus campaign the session preloads (SuspendFetchLambda), with the driver's
     *  progress in it (fetchBonusProgress); J59: and the driver's quest progress (QuestProgressLoader). */
    @Test
    fun bonusTabShowsTheActiveCampaign() {
        db.document("driver_bonus_campaigns/c1").set(mapOf("isActive" to true, "title" to "Ramadan rides")).result
        db.document("users/$uid/bonus_campaign_progress/c1").set(mapOf("campaignId" to "c1", "joined" to true)).result
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNode(hasText("Bonus") and tab).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(5000) { compose.onAllNodesWithText("Ramadan rides").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(true, AppStateHolder.bonusPreloadState.value.progress?.joined)
            assertEquals(2, AppStateHolder.bonusPreloadState.value.questProgress["seedQuest1"]?.progress)
        }
    }

    /**
     * The bonus tab's time-window incentives (LoadProfileCoroutine, DriverIncentivesRepository): the seeded tier and week's
     * earnings, then the items by their status at this time, the live one before the ended one (TimestampComparator).
     */
    @Test
    fun bonusTabShowsTheIncentivesByTheirStatus() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNode(hasText("Bonus") and tab).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(5000) { compose.onAllNodesWithText("gold").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("45,000").assertExists()
            val top = listOf("Live now", "Ended").map { compose.onNodeWithText(it).fetchSemanticsNode().positionInRoot.y }
            assertEquals(top.sorted(), top)
        }
    }
}
