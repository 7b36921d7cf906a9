package app.driver3

import androidx.compose.runtime.Composable
import app.driver.ui.DriverUiHelpers

// The forms ScreenContent calls with route navigators (Java Function0s): each hands on to the screen of that name.

/** A top bar with the back arrow. */
@Composable
fun BackTopBar(onBack: () -> Any?) = DriverUiHelpers.BackTopBar { onBack() }

/** The support chat (ChatComponents' whole screen: messages marked read, the newest shown, the field), reached with a route navigator. */
@JvmName("supportChatRoute")
@Composable
fun TopBarWithBack(onBack: () -> Any?) {
    val back: () -> Unit = { onBack() }
    TopBarWithBack(back)
}

@JvmName("profileTopBarRoute")
@Composable
fun ProfileTopBar(onBack: () -> Any?) {
    val back: () -> Unit = { onBack() }
    ProfileTopBar(back)
}

@JvmName("walletScreenRoute")
@Composable
fun WalletScreen(onBack: () -> Any?, onAddMoney: (Any?) -> Unit, onPayout: () -> Any?) {
    val back: () -> Unit = { onBack() }
    val add: (Double?) -> Unit = onAddMoney
    val payout: () -> Unit = { onPayout() }
    WalletScreen(back, add, payout)
}
