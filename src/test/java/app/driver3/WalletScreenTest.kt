package app.driver3

import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.auth.PaymentReceiptData
import app.driver2.UserRepository
import kotlinx.coroutines.CoroutineScope
import androidx.test.core.app.ApplicationProvider
import com.seltetix.driver.R
import com.google.firebase.FirebaseApp
import firebase.local.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shell's wallet route and the screens it leads to, as the app composes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule(order = 0) val host = ComposeHost { LocalBackend.reset() }

    @get:Rule(order = 1) val compose = createComposeRule()

    /** J66: top up, then a preset amount, opens the add-money route for that amount; the tabs open no route. */
    @Test
    fun topUpChipOpensAddMoneyForItsAmount() {
        val routes = mutableListOf<String>()
        compose.setContent { WalletRoute(rememberNavController()) { routes += it } }
        compose.onNodeWithText(app.getString(R.string.wallet_tab_earnings)).performClick()
        compose.onNodeWithText(app.getString(R.string.wallet_tab_wallet)).performClick()
        compose.onNodeWithText(app.getString(R.string.wallet_top_up)).performClick()
        compose.onNode(hasText("5,000") and hasText(app.getString(R.string.wallet_chip_label))).performScrollTo().performClick()
        assertEquals(listOf("addMoney/5000"), routes)
    }

    /** J69: a paid top-up, as the card checkout hands it back, opens the receipt with its amount and gateway reference; share sends it as text. */
    @Test
    fun paidTopUpOpensItsReceipt() {
        lateinit var nav: NavHostController
        lateinit var scope: CoroutineScope
        compose.setContent {
            nav = rememberNavController()
            scope = rememberCoroutineScope()
            val state = remember { mutableStateOf<Any?>(null) }
            NavHost(nav, "wallet", builder = remember { AppNavGraph(state, state, nav, app, state, {}, state, scope, UserRepository(), state, state) })
        }
        compose.runOnIdle { PaymentResultHandler(scope, 5000.0, nav, 1)(PaymentReceiptData("SUCCESS", transactionId = "zc-77", balance = 30000.0)) }
        compose.onNodeWithText("zc-77").assertExists()
        compose.onNodeWithText(app.getString(R.string.amount_with_currency, "5,000")).assertExists()
        compose.onNodeWithText(app.getString(R.string.receipt_share)).performScrollTo().performClick()
        val sent = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("zc-77"))
    }

    private fun rootGraphAt(start: String): NavHostController {
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            val scope = rememberCoroutineScope()
            val state = remember { mutableStateOf<Any?>(null) }
            NavHost(nav, start, builder = remember { AppNavGraph(state, state, nav, app, state, {}, state, scope, UserRepository(), state, state) })
        }
        return nav
    }

    /** J66: the top-up refuses an amount under 250; a valid one with the card method opens the QiCard checkout for it. */
    @Test
    fun topUpChecksTheAmountAndOpensTheChosenMethodsCheckout() {
        val nav = rootGraphAt("addMoney/100")
        val pay = hasText(app.getString(R.string.wallet_top_up_submit))
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(pay)
        compose.onNode(pay).performClick()
        compose.onNodeWithText(app.getString(R.string.top_up_error_minimum)).assertExists()
        compose.onNodeWithText("10,000").performScrollTo().performClick()
        compose.onNodeWithText(app.getString(R.string.payment_card_subtitle)).performClick()
        val cardButton = hasText(app.getString(R.string.payment_card)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(cardButton)
        compose.onNode(cardButton).performClick()
        compose.runOnIdle {
            assertEquals("qiCardPayment/{amount}/{orderId}", nav.currentDestination?.route)
            assertEquals("10000", nav.currentBackStackEntry?.arguments?.getString("amount"))
        }
    }

    /** J64: the payout form (scrolled to its withdraw button on a small screen) refuses more than the preloaded wallet balance, then sends a request within it. */
    @Test
    fun payoutFormKeepsToTheBalanceAndSendsTheRequest() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val db = com.google.firebase.firestore.FirebaseFirestore.getInstance()
        AppStateHolder.setSortOrder("seedDriver0001", true)
        rootGraphAt("payoutRequest")
        compose.waitUntil(5000) { DriverStore.walletState.value.user != null }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("900000")
        fields[1].performTextInput("07801234567")
        val withdraw = compose.onNode(hasText(app.getString(R.string.wallet_withdraw)) and hasClickAction())
        withdraw.performScrollTo().performClick()
        compose.onNodeWithText(app.getString(R.string.payout_error_maximum)).assertExists()
        fields[0].performTextClearance()
        fields[0].performTextInput("6000")
        withdraw.performScrollTo().performClick()
        compose.waitUntil(5000) { !db.collection("payout_requests").get().result.isEmpty }
    }

    /** J65: the wallet lists the preloaded transactions, each row with its type's title and its signed amount. */
    @Test
    fun walletListsTransactionsWithTheirTitles() {
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("transactions/t1")
            .set(mapOf("userId" to "seedDriver0001", "type" to "rideEarning", "amount" to 8075.0, "createdAt" to java.util.Date())).result
        AppStateHolder.setSortOrder("seedDriver0001", true)
        compose.setContent { WalletRoute(rememberNavController()) {} }
        compose.waitUntil(5000) { compose.onAllNodesWithText(app.getString(R.string.tx_title_ride_earning)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("+ 8,075", substring = true).assertExists()
    }

    /** The debt bar past the cash-debt limit shows the debt and, beneath, how far it is over the limit. */
    @Test
    fun debtBarShowsTheAmountOverTheLimit() {
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("users/seedDriver0001")
            .update(mapOf("cashDebt" to 31234.0, "cashDebtLimit" to 30000.0)).result
        AppStateHolder.setSortOrder("seedDriver0001", true)
        compose.setContent { WalletRoute(rememberNavController()) {} }
        compose.waitUntil(5000) { compose.onAllNodesWithText("31,234").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1,234").assertExists()
    }

    /** J67: pay on the ZainCash checkout route starts the top-up: the gateway records the payment of that amount. */
    @Test
    fun zainCashPayStartsTheTopUp() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        rootGraphAt("zainCashPayment/5000/o1")
        compose.onNodeWithText(app.getString(R.string.wallet_top_up_submit)).performClick()
        val payments = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("payments")
        compose.waitUntil(5000) { !payments.get().result.isEmpty }
        assertEquals(5000.0, payments.get().result.documents.single().getDouble("amount")!!, 0.0)
    }

    /** J61: the earnings route shows today's completed ride at its fare less the commission. */
    @Test
    fun earningsRouteShowsTodaysEarnings() {
        val rides = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("rides")
        listOf("seedRide1", "seedRide2").forEach { rides.document(it).delete().result }
        rides.document("e1").set(mapOf("driverId" to "seedDriver0001", "status" to "completed", "finalFare" to 9500.0,
            "commissionAmount" to 1425.0, "completedAt" to java.util.Date())).result
        compose.setContent { EarningsRoute() }
        compose.waitUntil(5000) { compose.onAllNodesWithText("8,075", substring = true).fetchSemanticsNodes().size == 2 }
    }

    /** J68: pay on the QiCard checkout opens the payment at the gateway and polls it; once paid, its receipt opens. */
    @Test
    fun qiCardPaymentIsPolledUntilPaidThenItsReceiptOpens() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        rootGraphAt("qiCardPayment/5000/o1")
        compose.onNodeWithText(app.getString(R.string.wallet_top_up_submit)).performClick()
        val payments = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("payments")
        compose.waitUntil(5000) { !payments.get().result.isEmpty }
        val paid = payments.get().result.documents.single().reference.apply { update("status", "paid").result }
        compose.waitUntil(10000) { compose.onAllNodesWithText(paid.id).fetchSemanticsNodes().isNotEmpty() }
    }
}
