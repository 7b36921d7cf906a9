/*
 * Renders one navigation destination's content, chosen by the index given at construction, from a
 * captured value that the nav graph supplies. The four-argument invoke that the navigation host
 * calls casts the animated scope and back-stack entry and hands on, through composeBody, to the
 * composable invoke, which switches on the index. For indices 0 to 21 the captured value is the
 * nav controller: each branch builds remembered callback objects from it and passes them to a
 * screen composable, sometimes with route arguments or saved-state values. Any other index treats
 * the captured value as a function taking the controller.
 */
package app.driver3

import androidx.compose.foundation.layout.Column
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController as NavController
import app.amount.AmountAction
import app.driver.ui.BackNavigationScreen
import app.driver.ui.IntercityRidesScreen
import app.driver.ui.ProfileDetailsScreen
import app.driver.ui.ProfileScreen
import app.driver.ui.RideDetailScreen
import app.driver.ui.RideUiUtils.SettingsScreen
import app.ui.common.AboutScreen
import app.ui.common.AppUiUtils.AccountScreen
import app.ui.common.AmountScreen
import app.ui.common.DateSelectionScreen
import app.ui.common.EmptyStateScreen
import app.ui.common.HelpSupportScreen
import app.ui.common.SupportContent
import app.ui.common.SupportTopicsScreen
import app.ui.detail.ReceiptDetail
import app.ui.slot.ContentSlot
import java.util.Date

/**
 * Each instance stands for one destination. Its index is fixed for the instance's life, so it
 * always draws the same screen, and captured must be of the kind that index's branch casts to.
 */
internal class ScreenContent(
    private val index: Int,
    private val captured: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /** The nav graph's form (AppNavGraph): what the destination captures, then its index. */
    constructor(captured: Any?, index: Int) : this(index, captured)

    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val owner = captured
        // Indices 0 to 21 cast the captured value to NavController, so a value of another type
        // makes that cast throw. Callbacks are wrapped in remember keyed on the controller. A
        // recomposition with the same controller reuses the same callback objects, while a
        // different controller instance gets new ones.
        when (index) {
            0 -> {
                val nav = owner as NavController
                ProfileDetailsScreen(remember(nav) { RouteNavigator(nav, 1) })
            }
            1 -> {
                val nav = owner as NavController
                AccountScreen(remember(nav) { RouteNavigator(nav, 2) })
            }
            2 -> {
                val nav = owner as NavController
                ProfileScreen(remember(nav) { RouteNavigator(nav, 3) })
            }
            3 -> {
                val nav = owner as NavController
                ProfileTopBar(remember(nav) { RouteNavigator(nav, 4) })
            }
            4 -> {
                val nav = owner as NavController
                // Three separate RouteNavigator instances, each remembered on its own, fill
                // SettingsScreen's three callback parameters in the order given.
                SettingsScreen(
                    remember(nav) { RouteNavigator(nav, 5) },
                    remember(nav) { RouteNavigator(nav, 6) },
                    remember(nav) { RouteNavigator(nav, 7) }
                )
            }
            5 -> {
                val nav = owner as NavController
                SupportTopicsScreen(remember(nav) { RouteNavigator(nav, 8) })
            }
            6 -> {
                val nav = owner as NavController
                HelpSupportScreen(remember(nav) { RouteNavigator(nav, 9) })
            }
            7 -> {
                val nav = owner as NavController
                AboutScreen(remember(nav) { RouteNavigator(nav, 10) })
            }
            8 -> {
                val nav = owner as NavController
                IntercityRidesScreen(remember(nav) { RouteNavigator(nav, 11) })
            }
            9 -> {
                val nav = owner as NavController
                BackTopBar(remember(nav) { RouteNavigator(nav, 16) })
            }
            10 -> {
                val nav = owner as NavController
                AboutScreen(remember(nav) { RouteNavigator(nav, 29) })
            }
            11 -> {
                val nav = owner as NavController
                // Without a rideId argument the method returns early, so this destination draws
                // nothing rather than a detail screen with no ride.
                val rideId = backStackEntry.arguments?.getString("rideId") ?: return
                val navigate = remember(nav) { SupportNavigationAction(nav, 0) }
                RideDetailScreen(rideId, navigate)
            }
            12 -> {
                val nav = owner as NavController
                TopBarWithBack(remember(nav) { SupportNavigationAction(nav, 1) })
            }
            13 -> {
                val nav = owner as NavController
                val navigate = remember(nav) { NavigationActionHandler(nav, 4) }
                val more = remember(nav) { SupportNavigationAction(nav, 2) }
                SupportContent(navigate, more)
            }
            14 -> {
                val nav = owner as NavController
                val back = remember(nav) { SupportNavigationAction(nav, 3) }
                val navigate = remember(nav) { NavigationActionHandler(nav, 5) }
                val more = remember(nav) { SupportNavigationAction(nav, 4) }
                WalletScreen(back, navigate, more)
            }
            15 -> {
                val nav = owner as NavController
                // A missing, non-numeric, zero or negative amount becomes null. For example,
                // "12.5" gives 12.5, while "0", "-3" or "abc" give null. "NaN" parses, but it
                // fails the greater-than-zero test, so it is null too.
                val amount = backStackEntry.arguments?.getString("amount")?.toDoubleOrNull()?.takeIf { it > 0 }
                val confirm = remember(nav) { AmountAction(nav, 1) }
                val navigate = remember(nav) { SupportNavigationAction(nav, 5) }
                AmountScreen(amount, confirm, navigate)
            }
            16 -> {
                val nav = owner as NavController
                val navigate = remember(nav) { SupportNavigationAction(nav, 7) }
                val onTitleClick = remember(nav) { ContentSlot(nav, 4) }
                DateSelectionScreen(navigate, onTitleClick)
            }
            17 -> {
                val nav = owner as NavController
                // The receipt data is handed over through the saved state of the previous entry.
                val savedState: SavedStateHandle? = nav.previousBackStackEntry?.savedStateHandle

                // Each key falls back on its own default when the previous entry or that key is
                // missing. The kind falls back to "topup", the amount to 0.0 and the gateway to a
                // fixed default name, so a receipt screen is drawn even with no saved state at
                // all.
                val kindValue = savedState?.get<String>("receipt_kind") ?: "topup"
                val receiptAmount: Double = savedState?.get<Double>("receipt_amount") ?: 0.0
                val gateway = savedState?.get<String>("receipt_gateway") ?: "ZainCash"
                // With no stored timestamp, the current time is read each time this branch
                // composes, so the date shown is the time of drawing.
                val timestampLong: Long = savedState?.get<Long>("receipt_timestamp") ?: System.currentTimeMillis()
                // Blank ids such as "  " are turned into null, the same as absent ones.
                val transactionId: String? = savedState?.get<String>("receipt_transaction_id")?.takeIf { it.isNotBlank() }
                val gatewayTransactionId: String? = savedState?.get<String>("receipt_gateway_transaction_id")?.takeIf { it.isNotBlank() }
                // A stored NaN balance is treated as no balance.
                val balance: Double? = savedState?.get<Double>("receipt_balance")?.takeIf { !it.isNaN() }

                // valueOf matches the exact entry name, so an unknown or differently cased kind
                // falls back to topup instead of throwing.
                val kind = runCatching { ReceiptKind.valueOf(kindValue) }.getOrDefault(ReceiptKind.topup)
                // The stored Long is read as milliseconds since the epoch.
                val createdAt = Date(timestampLong)

                val navigate = remember(nav) { SupportNavigationAction(nav, 9) }
                ReceiptDetail(
                    kind = kind,
                    amount = receiptAmount,
                    transactionId = transactionId,
                    gatewayTransactionId = gatewayTransactionId,
                    gateway = gateway,
                    createdAt = createdAt,
                    balance = balance,
                    onBack = navigate,
                )
            }
            18 -> {
                val nav = owner as NavController
                // The vehicle and documents step of the registration wizard: its header, then the step (DocumentsScreen's host).
                Column {
                    AccountScreen(remember(nav) { SupportNavigationAction(nav, 10) })
                    DocumentsStep()
                }
            }
            19 -> {
                val nav = owner as NavController
                ProfileScreen(remember(nav) { SupportNavigationAction(nav, 11) })
            }
            20 -> {
                val nav = owner as NavController
                IntercityRidesScreen(remember(nav) { SupportNavigationAction(nav, 12) })
            }
            21 -> {
                val nav = owner as NavController
                // Like branches 19 and 20, this branch wires its screen to a
                // SupportNavigationAction built with its own constant.
                BackNavigationScreen(remember(nav) { SupportNavigationAction(nav, 13) })
            }
            else -> {
                // Any index outside 0 to 21 treats the captured value as a block that takes the
                // controller. remember is keyed on that block, so a different block instance makes
                // a new NavigationAction.
                val block = owner as (NavController) -> Unit
                val navigate = remember(block) { NavigationAction(7, block) }
                EmptyStateScreen(navigate)
            }
        }
    }

    /** The destination's Function4 (scope, entry, composer, changed): hands on to the composable invoke above. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = composeBody(p3) { invoke(p1 as AnimatedContentScope, p2 as NavBackStackEntry) }
}
