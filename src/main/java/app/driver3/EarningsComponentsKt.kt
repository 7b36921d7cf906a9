/*
 * Builds the driver's wallet screen in Jetpack Compose. WalletScreen reads the shared DriverStore
 * wallet flow and ignores it unless it belongs to the signed-in Firebase user. It fetches earnings
 * through TripRepository and switches between two tabs: a wallet tab with the balance bar, balance
 * card and transaction list, and an earnings tab with daily stats, a weekly chart and weekly
 * totals. Screen state (picker visibility, hidden balance, selected tab, earnings) lives in
 * WalletScreen and flows down as parameters, while user actions flow back up as callbacks.
 * Top-level helpers classify transactions by type and normalized status, and formatAmount renders
 * whole-number, US-grouped amounts for these views.
 */
@file:JvmName("EarningsComponentsKt")

package app.driver3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.TripRepository
import app.ui.components.AppCard
import app.ui.content.CardStyle
import app.theme.LocalAppColors
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.DriverEarnings
import com.seltetix.core.models.Transaction
import com.seltetix.core.models.TransactionType
import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import com.seltetix.driver.R

const val WALLET_SCREEN_DEFAULT: Int = 0

/**
 * Shared accent used for the header's currency label and top-up button, the text and star of
 * non-preset chips, and emphasized LabeledValue values.
 */
public val AccentColor: Color = Color(0xFFFAC775)

/**
 * Composes the whole wallet screen. Navigation is left to the caller: onBack for the back arrow,
 * onAddMoney with a preset amount or null for a custom one, and onTopUp for the withdraw button
 * and the balance card.
 */
@Composable
public fun WalletScreen(onBack: () -> Unit, onAddMoney: (Double?) -> Unit, onTopUp: () -> Unit): Unit {
    // Null when nobody is signed in. The earnings fetches are then skipped, so earnings stay null
    // and show as zeros, and the store's state is only used if its userId is also null.
    val currentUserId: String? = FirebaseAuth.getInstance().currentUser?.uid
    val coroutineScope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current
    val colors = LocalAppColors.current
    // Plain remember, not rememberSaveable, so the picker is closed after recreation, while the
    // hidden flag and the selected tab survive it.
    var showTopUp by remember { mutableStateOf(false) }
    var isBalanceHidden by rememberSaveable { mutableStateOf(false) }
    var selectedTab by rememberSaveable { mutableStateOf("Wallet") }
    val rawWalletState by DriverStore.walletState.collectAsState()
    // The shared store may still hold another driver's data; ignore it until it matches the signed-in user
    val walletState = if (rawWalletState.userId == currentUserId) rawWalletState else DriverWalletPreloadState()
    val user = walletState.user
    // Missing values count as zero. For example, a wallet balance of 12000 plus a driver credit of
    // 3000 shows 15000, and with no user the total is 0.
    val totalBalance = (user?.walletBalance ?: 0.0) + (user?.driverCredit ?: 0.0)
    val cashDebt = user?.cashDebt ?: 0.0
    val cashDebtLimit = user?.cashDebtLimit
    val driverCreditLimit = user?.driverCreditLimit
    val isLoadingWallet = walletState.loading
    val transactions = walletState.transactions
    // True only while loading with nothing known yet, and it makes the list area show a spinner.
    // Once a user or any transaction arrives, the list or EmptyState shows even if loading
    // continues.
    val isEmpty = isLoadingWallet && user == null && transactions.isEmpty()
    // Remembered so the same repository instance is reused across recompositions of this screen.
    val repo = remember { TripRepository() }
    var driverEarnings by remember { mutableStateOf<DriverEarnings?>(null) }
    // Keyed on the user id, so a different signed-in user triggers a new fetch; the effect is
    // cancelled when the screen leaves composition.
    LaunchedEffect(currentUserId) {
        if (currentUserId != null) driverEarnings = repo.getDriverEarningsData(currentUserId)
    }
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth().background(colors.cardBackground).padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back arrow has no content description.
                IconButton(onClick = onBack) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Top-up toggles the amount picker open and closed, while withdraw forwards the
            // caller's onTopUp.
            BalanceHeader(
                balance = totalBalance,
                isHidden = isBalanceHidden,
                onToggleVisibility = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    isBalanceHidden = !isBalanceHidden
                },
                onTopUp = { showTopUp = !showTopUp },
                onWithdraw = onTopUp
            )
            // The tab keys "Wallet" and "Earnings" must match the literals in WalletTabs and the
            // check below. The key is saved across recreation.
            WalletTabs(selected = selectedTab) { tab ->
                selectedTab = tab
                // Every tap on Earnings refetches, including a tap on the tab already selected,
                // because WalletTabs reports each click. The fetch runs in the screen's coroutine
                // scope and is cancelled with it.
                if (tab == "Earnings" && currentUserId != null) {
                    coroutineScope.launch { driverEarnings = repo.getDriverEarningsData(currentUserId) }
                }
            }
            // Only the literal "Wallet" selects this branch; any other saved key falls through to
            // the earnings branch.
            if (selectedTab == "Wallet") {
                if (showTopUp) {
                    // A chip closes the picker and adds its amount; the custom-amount link adds
                    // none (the amount is typed next), leaving the picker open.
                    AmountPicker(
                        amounts = listOf(5000.0, 10000.0, 25000.0, 50000.0, 75000.0),
                        onSelect = {
                            showTopUp = false
                            onAddMoney(it)
                        },
                        onConfirm = { onAddMoney(null) }
                    )
                }
                // Debt and limit are negated so that debt reads as a negative balance. With
                // cashDebt 3000 and a limit of 5000, the bar gets -3000 and -5000, and a missing
                // limit becomes -0.0. The tap lambda ignores the amount it receives and only opens
                // the picker.
                BalanceBar(-cashDebt, -(cashDebtLimit ?: 0.0), onTapDebt = { showTopUp = true })
                // The driver's credit limit is passed in as this card's debtLimit, so its second
                // line only shows when driverCreditLimit is non-null.
                BalanceCard(totalBalance, driverCreditLimit, onTap = onTopUp)
                // Order decides the case: the loading spinner wins over the empty message, and
                // transactions render in the list's own order.
                when {
                    isEmpty -> CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                    transactions.isEmpty() -> EmptyState()
                    else -> transactions.forEach { tx -> TransactionRow(tx) }
                }
            } else {
                // A null earnings value still renders, with every figure shown as zero.
                DriverEarningsSummary(driverEarnings)
                WalletBannerCard()
            }
        }
    }
}

/**
 * Shows debt as a bar filled over the range from -|debtLimit| to +|debtLimit|. Callers pass debt
 * as a negative balance and the limit as a negative number. Crossing the limit flips the colours
 * and border to the error scheme and reveals a tappable over-limit amount.
 */
@Composable
public fun BalanceBar(balance: Double, debtLimit: Double, onTapDebt: (Double) -> Unit): Unit {
    val colors = LocalAppColors.current
    // Inclusive check. With balance -6000 and limit -5000 the bar is in the zone. A zero limit
    // with zero debt also counts as in the zone, because 0 <= 0.
    val isInZone = balance <= debtLimit
    // The floor of 1 keeps the divisor below non-zero when the limit is zero.
    val maxRange = kotlin.math.max(1.0, kotlin.math.abs(debtLimit))
    // Maps the clamped balance onto 0..1, so more debt means less fill. Balance -3000 with limit
    // -5000 gives (-3000 + 5000) / 10000 = 0.2. Anything at or beyond -5000 clamps to 0, and zero
    // debt gives 0.5.
    val percent = ((balance.coerceIn(-maxRange, maxRange) + maxRange) / (2 * maxRange)).toFloat().coerceIn(0.0f, 1.0f)
    // How far the balance sits past the limit, never negative. Limit -5000 and balance -6000 give
    // 1000.
    val overLimitAmount = kotlin.math.max(0.0, debtLimit - balance)
    // The debt as a positive figure. A balance of -6000 gives 6000, and a non-negative balance
    // gives 0.
    val owedAmount = if (balance < 0.0) kotlin.math.abs(balance) else 0.0
    val segmentColor = if (isInZone) MaterialTheme.colorScheme.error else colors.success
    val separatorColor = if (isInZone) {
        MaterialTheme.colorScheme.error.copy(alpha = 0.6f)
    } else {
        MaterialTheme.colorScheme.outline.copy(alpha = 0.08f)
    }
    // A 3dp border in the separator colour, strong red in the zone and a faint outline otherwise,
    // frames the card.
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        style = CardStyle.Elevated,
        shape = RoundedCornerShape(18.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        borderColor = separatorColor,
        borderWidth = 3.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Track with the filled share of the debt range
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(segmentColor.copy(alpha = 0.15f))
            ) {
                // The inner box fills the share of the track given by percent, drawn over a
                // 15%-alpha copy of the same colour.
                Box(modifier = Modifier.fillMaxWidth(percent).fillMaxHeight().background(segmentColor))
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Left shows the amount owed; right shows the size of the limit.
                Text(formatAmount(owedAmount), color = segmentColor, fontSize = 14.sp, fontWeight = FontWeight.ExtraBold)
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    formatAmount(kotlin.math.abs(debtLimit)),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            }
            // Only shown past the limit. The text displays the over-limit amount, but the tap
            // passes the full owed amount to onTapDebt.
            if (isInZone) {
                Text(
                    formatAmount(overLimitAmount),
                    modifier = Modifier.clickable { onTapDebt(owedAmount) },
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Draws one tappable preset amount as an 84dp gradient tile, with the amount formatted and the
 * currency label beside it.
 */
@Composable
public fun TopUpChip(amount: Double, modifier: Modifier, onClick: () -> Unit): Unit {
    val haptic = LocalHapticFeedback.current
    // Matches on the truncated integer, so 5000.9 still gets the 5000 style. The five preset
    // amounts each get their own gradient pair. Any other amount gets the dark fallback with
    // highlighted set, which switches the text and star to AccentColor.
    val chipStyle = when (amount.toInt()) {
        5000 -> ChipStyle(Color(0xFF34B368), Color(0xFF178A47), false)
        10000 -> ChipStyle(Color(0xFF38A8DB), Color(0xFF1670A8), false)
        25000 -> ChipStyle(Color(0xFF8E5AD6), Color(0xFF5E2A9E), false)
        50000 -> ChipStyle(Color(0xFFF0B03F), Color(0xFFC77F16), false)
        75000 -> ChipStyle(Color(0xFFF07557), Color(0xFFC7402A), false)
        else -> ChipStyle(Color(0xFF3A4458), Color(0xFF161D2B), true)
    }
    val textColor = if (chipStyle.highlighted) AccentColor else Color.White
    val shape = RoundedCornerShape(14.dp)
    // Shadow comes before clip so it draws outside the rounded shape. Clip comes before background
    // and clickable so the gradient and the touch ripple stay rounded. Padding comes last so it
    // only insets the content.
    Box(
        modifier = modifier
            .height(84.dp)
            .shadow(
                5.dp,
                shape,
                ambientColor = chipStyle.end.copy(alpha = 0.25f),
                spotColor = chipStyle.end.copy(alpha = 0.25f)
            )
            .clip(shape)
            .background(Brush.linearGradient(listOf(chipStyle.start, chipStyle.end)))
            .clickable {
                // The haptic pulse fires before the caller's handler runs.
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            }
            .padding(13.dp)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // A single-line, non-filling weight lets the label take only the width it needs
                // and truncate, while the weighted spacer pushes the star badge to the right edge.
                Text(
                    stringResource(R.string.wallet_chip_label),
                    modifier = Modifier.weight(1f, fill = false),
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.weight(1f))
                Surface(shape = RoundedCornerShape(6.dp), color = Color.White.copy(alpha = 0.22f)) {
                    Icon(
                        Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.padding(3.dp).size(10.dp),
                        tint = textColor
                    )
                }
            }
            // Pushes the amount row to the bottom of the fixed-height tile.
            Spacer(modifier = Modifier.weight(1f))
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    formatAmount(amount),
                    color = textColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    stringResource(R.string.currency),
                    modifier = Modifier.padding(bottom = 2.dp),
                    color = textColor.copy(alpha = 0.8f),
                    fontSize = 8.5.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Lays out preset chips two per row under a title row with a custom-amount link, followed by a
 * note. A chip reports its own amount through onSelect, and the link calls onConfirm with no
 * amount.
 */
@Composable
public fun AmountPicker(amounts: List<Double>, onSelect: (Double) -> Unit, onConfirm: () -> Unit): Unit {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.wallet_top_up_title),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                stringResource(R.string.wallet_custom_amount),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onConfirm)
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // With the five amounts WalletScreen passes, the rows are [5000, 10000], [25000, 50000]
        // and [75000]. An empty list draws only the title and note.
        val rows = amounts.chunked(2)
        rows.forEach { rowAmounts ->
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                rowAmounts.forEach { amt ->
                    TopUpChip(
                        amount = amt,
                        modifier = Modifier.weight(1f),
                        onClick = { onSelect(amt) }
                    )
                }
                // A lone chip in the last row shares the row with an equal-weight spacer, so it
                // keeps half width instead of stretching across.
                if (rowAmounts.size == 1) Spacer(modifier = Modifier.weight(1f))
            }
        }
        Text(
            stringResource(R.string.wallet_top_up_note),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
            fontSize = 9.5.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Decides whether a transaction adds money. A wallet top-up counts only once its normalized status
 * is "completed" or "success", so " Completed " qualifies. The listed types count regardless of
 * status, and every other type, commission debt and wallet-to-credit included, does not.
 */
public fun isIncoming(tx: Transaction): Boolean = when (tx.type) {
    TransactionType.walletTopUp -> normalizedStatus(tx) in setOf("completed", "success")
    TransactionType.payment,
    TransactionType.rideEarning,
    TransactionType.initialBonus,
    TransactionType.questBonus,
    TransactionType.topup,
    TransactionType.refund -> true
    else -> false
}

/**
 * Trims and lowercases the status so comparisons ignore case and surrounding spaces. Kotlin's
 * lowercase() is locale-invariant, and a null status becomes an empty string, which isPendingTopUp
 * treats as pending.
 */
public fun normalizedStatus(tx: Transaction): String = tx.status?.trim()?.lowercase().orEmpty()

/**
 * Centered receipt icon with a title and message, shown when the list has no transactions and
 * reused by EarningsEmptyHint.
 */
@Composable
public fun EmptyState(): Unit {
    val onSurface = MaterialTheme.colorScheme.onSurface
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth().padding(vertical = 40.dp)
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ReceiptLong,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = onSurface.copy(alpha = 0.4f)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            stringResource(R.string.wallet_no_transactions),
            color = onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            stringResource(R.string.wallet_no_transactions_message),
            color = onSurface.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Green gradient card showing the balance, a visibility toggle and two action buttons. Each button
 * forwards straight to its callback, and hiding the balance only changes what is drawn.
 */
@Composable
public fun BalanceHeader(balance: Double, isHidden: Boolean, onToggleVisibility: () -> Unit, onTopUp: () -> Unit, onWithdraw: () -> Unit): Unit {
    // When hidden, six bullets replace the number while the currency label stays visible, so the
    // figure's length is not revealed.
    val displayedBalance = if (isHidden) "\u2022\u2022\u2022\u2022\u2022\u2022" else formatAmount(balance)
    val headerShape = RoundedCornerShape(22.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                12.dp,
                headerShape,
                ambientColor = Color(0xFF157A3F).copy(alpha = 0.3f),
                spotColor = Color(0xFF157A3F).copy(alpha = 0.3f)
            )
            .clip(headerShape)
            .background(Brush.linearGradient(listOf(Color(0xFF22A85B), Color(0xFF1B8A4A), Color(0xFF157A3F))))
            .padding(20.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.wallet_balance),
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(modifier = Modifier.weight(1f))
                Surface(shape = RoundedCornerShape(7.dp), color = AccentColor) {
                    Icon(
                        Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.padding(4.dp).size(12.dp),
                        tint = Color(0xFF3F2E06)
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    displayedBalance,
                    color = Color.White,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(7.dp))
                Text(
                    stringResource(R.string.currency),
                    color = AccentColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.weight(1f))
                // The content description names the action the tap performs, such as show when
                // hidden. Clipping to a circle before clickable keeps the ripple round.
                Icon(
                    if (isHidden) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = stringResource(if (isHidden) R.string.show_balance else R.string.hide_balance),
                    modifier = Modifier.size(20.dp).clip(CircleShape).clickable(onClick = onToggleVisibility),
                    tint = Color.White.copy(alpha = 0.45f)
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(9.dp)
            ) {
                // Both buttons take equal weight, so they split the row evenly after the 9dp gap.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AccentColor)
                        .clickable(onClick = onTopUp)
                        .padding(vertical = 11.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.Add,
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = Color(0xFF3F2E06)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            stringResource(R.string.wallet_top_up),
                            color = Color(0xFF3F2E06),
                            fontSize = 12.5.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1
                        )
                    }
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White.copy(alpha = 0.07f))
                        .border(1.dp, Color.White.copy(alpha = 0.13f), RoundedCornerShape(12.dp))
                        .clickable(onClick = onWithdraw)
                        .padding(vertical = 11.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.ArrowUpward,
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = Color.White
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            stringResource(R.string.wallet_withdraw),
                            color = Color.White,
                            fontSize = 12.5.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * One pill-shaped segment of the tab switcher. The 999dp radius rounds fully at any height, and
 * the selected segment gets the surface colour and a soft shadow.
 */
@Composable
public fun TabItem(title: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit): Unit {
    val shape = RoundedCornerShape(999.dp)
    val backgroundColor = if (selected) MaterialTheme.colorScheme.surface else Color.Transparent
    Box(
        modifier = modifier
            .then(if (selected) Modifier.shadow(3.dp, shape, ambientColor = Color.Black.copy(alpha = 0.08f)) else Modifier)
            .clip(shape)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        val textColor = if (selected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant
        Text(title, color = textColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Two equal tabs that report fixed keys rather than their localized titles, so the key
 * WalletScreen saves does not depend on the display language. A click reports its key even when
 * that tab is already selected.
 */
@Composable
public fun WalletTabs(selected: String, onSelect: (String) -> Unit): Unit {
    val haptic = LocalHapticFeedback.current
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(999.dp))
            .background(colors.tabBackground)
            .padding(3.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        TabItem(
            title = stringResource(R.string.wallet_tab_wallet),
            selected = selected == "Wallet",
            modifier = Modifier.weight(1f),
            onClick = {
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                onSelect("Wallet")
            }
        )
        TabItem(
            title = stringResource(R.string.wallet_tab_earnings),
            selected = selected == "Earnings",
            modifier = Modifier.weight(1f),
            onClick = {
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                onSelect("Earnings")
            }
        )
    }
}

/**
 * Tappable card showing the balance in the error colour, with an optional second figure drawn only
 * when debtLimit is non-null. The whole padded row is the touch target.
 */
@Composable
public fun BalanceCard(balance: Double, debtLimit: Double?, onTap: () -> Unit): Unit {
    val errorColor = MaterialTheme.colorScheme.error
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        style = CardStyle.Standard,
        shape = RoundedCornerShape(22.dp),
        containerColor = errorColor.copy(alpha = 0.08f),
        borderColor = errorColor.copy(alpha = 0.14f)
    ) {
        // clickable sits before padding, so the padding area also responds to taps.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onTap).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(formatAmount(balance), color = errorColor, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
                if (debtLimit != null) {
                    Text(
                        formatAmount(debtLimit),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * A bold single-line value above a smaller label, sized by the modifier the caller passes,
 * typically an equal weight in a row.
 */
@Composable
public fun StatCard(value: String, label: String, modifier: Modifier): Unit {
    val colors = LocalAppColors.current
    AppCard(
        modifier = modifier,
        style = CardStyle.Standard,
        shape = RoundedCornerShape(18.dp),
        containerColor = colors.cardBackground,
        borderColor = colors.cardBorder
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            Text(
                value,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.ExtraBold,
                maxLines = 1
            )
            Text(
                label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Chooses an icon, colour and sign for one transaction, then hands them with the transaction to
 * TransactionRowContent inside a card.
 */
@Composable
public fun TransactionRow(tx: Transaction): Unit {
    val colors = LocalAppColors.current
    // Order matters: pending and failed top-ups are caught before any type check, so they never
    // reach isIncoming. A top-up whose status fits none of the lists, such as "unknown", falls to
    // the minus icon in the error colour. For example, "Processing" gives the clock icon in the
    // warning colour.
    val (directionIcon, amountColor) = when {
        isPendingTopUp(tx) -> Icons.Filled.Schedule to colors.warning
        isFailedTopUp(tx) -> Icons.Filled.Close to MaterialTheme.colorScheme.error
        tx.type == TransactionType.initialBonus || tx.type == TransactionType.questBonus ->
            Icons.Filled.CardGiftcard to MaterialTheme.colorScheme.primary
        tx.type == TransactionType.commissionDebt -> Icons.Filled.ErrorOutline to MaterialTheme.colorScheme.error
        tx.type == TransactionType.walletToCredit -> Icons.Filled.SwapHoriz to MaterialTheme.colorScheme.primary
        isIncoming(tx) -> Icons.Filled.Add to MaterialTheme.colorScheme.primary
        else -> Icons.Filled.Remove to MaterialTheme.colorScheme.error
    }
    // Mirrors the icon choice: pending and failed top-ups and wallet-to-credit moves show no sign,
    // bonuses and incoming types get "+", and the rest get "-". Commission debt therefore shows
    // "-" through the final branch.
    val amountPrefix = when {
        isPendingTopUp(tx) -> ""
        isFailedTopUp(tx) -> ""
        tx.type == TransactionType.initialBonus -> "+"
        tx.type == TransactionType.questBonus -> "+"
        tx.type == TransactionType.walletToCredit -> ""
        isIncoming(tx) -> "+"
        else -> "-"
    }
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        style = CardStyle.Standard,
        shape = RoundedCornerShape(14.dp),
        containerColor = colors.cardBackground,
        borderColor = colors.cardBorder
    ) {
        TransactionRowContent(amountColor, tx, amountPrefix, directionIcon).Content()
    }
}

/**
 * Shows today's earnings, trips and online hours as three stat cards, then the weekly chart and
 * totals. A null earnings value reads as zeros throughout.
 */
@Composable
public fun DriverEarningsSummary(earnings: DriverEarnings?): Unit {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(
                stringResource(R.string.earnings_today),
                modifier = Modifier.padding(horizontal = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                StatCard(
                    formatEarnings(value = earnings?.todayEarnings ?: 0.0),
                    stringResource(R.string.earnings_label),
                    Modifier.weight(1f)
                )
                StatCard(
                    (earnings?.todayTrips ?: 0).toString(),
                    stringResource(R.string.trips_label),
                    Modifier.weight(1f)
                )
                // Formatted with a fixed US locale and one decimal, so 3.46 hours shows as "3.5"
                // with a dot in any locale.
                StatCard(
                    String.format(Locale.US, "%.1f", earnings?.todayOnlineHours ?: 0.0),
                    stringResource(R.string.online_hours_label),
                    Modifier.weight(1f)
                )
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(
                stringResource(R.string.earnings_this_week),
                modifier = Modifier.padding(horizontal = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
            WeeklyChart(earnings)
            WeeklyTotals(earnings)
        }
    }
}

@Composable
public fun EarningsEmptyHint(): Unit = EmptyState()

/**
 * Bar chart of the week's earnings. Each bar's height is its value over the week's maximum, and
 * today's bar and label use the success colour.
 */
@Composable
public fun WeeklyChart(earnings: DriverEarnings?): Unit {
    val colors = LocalAppColors.current
    val values = earnings?.weeklyEarnings ?: List(7) { 0.0 }
    // The floor of 1 keeps the division defined. An all-zero week draws empty bars; with a maximum
    // of 400, a day of 200 fills half the height.
    val max = kotlin.math.max((values.maxOrNull() ?: 1.0), 1.0)
    // Monday-first labels; falls back to Arabic abbreviations when the locale provides none
    val labels = remember {
        // Remembered once, so a locale change during composition is not picked up.
        val shortWeekdays = DateFormatSymbols(Locale.getDefault()).shortWeekdays
        // The symbols array is indexed by Calendar day constants with an unused slot 0, so a full
        // set has eight entries. Fewer than that selects the fixed seven-entry list. Otherwise
        // index i maps to slot (i + 1) % 7 + 1: i = 0 gives 2 (Monday), i = 5 gives 7 (Saturday)
        // and i = 6 gives 1 (Sunday).
        if (shortWeekdays.size < 8) {
            listOf(
                "\u0627\u062b\u0646", "\u062b\u0644\u0627", "\u0623\u0631\u0628",
                "\u062e\u0645\u064a", "\u062c\u0645\u0639", "\u0633\u0628\u062a", "\u0623\u062d\u062f"
            )
        } else {
            (0 until 7).map { i -> shortWeekdays[(i + 1) % 7 + 1] }
        }
    }
    // Index of today with Monday as 0
    val dayIndex = remember { (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 }
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        style = CardStyle.Standard,
        shape = RoundedCornerShape(18.dp),
        containerColor = colors.cardBackground,
        borderColor = colors.cardBorder
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(140.dp).padding(16.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Bars pair with labels by index, so the values are read Monday-first. dayIndex maps
            // Calendar Sunday 1 to 6 and Monday 2 to 0, and it is remembered, so it does not move
            // if the day changes while the screen is shown.
            values.forEachIndexed { index, value ->
                val barColor = if (index == dayIndex) colors.success else colors.cardBorder
                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This box takes the height left after the label and spacer, and the bar's
                    // fraction is of that area, anchored at the bottom.
                    Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.BottomCenter) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight((value / max).toFloat())
                                .clip(RoundedCornerShape(4.dp))
                                .background(barColor)
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    // Indexes past the seven labels get an empty label.
                    Text(
                        labels.getOrElse(index) { "" },
                        color = if (index == dayIndex) colors.success else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 10.sp
                    )
                }
            }
        }
    }
}

/**
 * Card of weekly totals: earnings, trips with the average per trip, and online hours, each
 * defaulting to zero when earnings are null.
 */
@Composable
public fun WeeklyTotals(earnings: DriverEarnings?): Unit {
    val colors = LocalAppColors.current
    val totalEarnings = earnings?.totalWeeklyEarnings ?: 0.0
    val totalTrips = earnings?.totalWeeklyTrips ?: 0
    val totalHours = earnings?.totalWeeklyOnlineHours ?: 0.0
    // Guarded against zero trips. For example, 45000 over 30 trips gives 1500, shown as "30 · "
    // followed by the formatted 1500.
    val avgPerTrip = if (totalTrips > 0) totalEarnings / totalTrips else 0.0
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        style = CardStyle.Standard,
        shape = RoundedCornerShape(18.dp),
        containerColor = colors.cardBackground,
        borderColor = colors.cardBorder
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
        ) {
            SummaryRow(stringResource(R.string.earnings_label), formatEarnings(totalEarnings), true)
            SummaryRow(stringResource(R.string.trips_label), "$totalTrips \u00b7 ${formatEarnings(avgPerTrip)}", false)
            SummaryRow(stringResource(R.string.online_hours_label), String.format(Locale.US, "%.1f", totalHours), false)
        }
    }
}

/**
 * A label at the start and a bold value pushed to the end by a weighted spacer; highlight switches
 * the value to the success colour.
 */
@Composable
public fun SummaryRow(label: String, value: String, highlight: Boolean): Unit {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            value,
            color = if (highlight) colors.success else MaterialTheme.colorScheme.onSurface,
            fontSize = 12.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}

@Composable
public fun WalletBannerCard(): Unit {
    val colors = LocalAppColors.current
    // Chosen from the system dark-mode setting, not from the app's theme.
    val drawableId = if (isSystemInDarkTheme()) R.drawable.wallet_banner_dark else R.drawable.wallet_banner_light
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        style = CardStyle.Standard,
        shape = RoundedCornerShape(18.dp),
        containerColor = colors.cardBackground,
        borderColor = colors.cardBorder
    ) {
        // FillWidth scales the image to the card's width and keeps its aspect ratio for the
        // height.
        Image(
            painter = painterResource(drawableId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Only wallet top-ups can fail. Both spellings of cancelled are accepted, and the status is
 * compared after normalization.
 */
public fun isFailedTopUp(tx: Transaction): Boolean {
    if (tx.type != TransactionType.walletTopUp) return false
    return normalizedStatus(tx) in setOf("failed", "cancelled", "canceled", "rejected", "expired")
}

/**
 * Only wallet top-ups can be pending. An absent or blank status counts as pending, as do "pending"
 * and "processing" in any case.
 */
public fun isPendingTopUp(tx: Transaction): Boolean {
    if (tx.type != TransactionType.walletTopUp) return false
    val status = normalizedStatus(tx)
    return status.isEmpty() || status == "pending" || status == "processing"
}

/**
 * Composable because it reads a string resource. It places the whole-number amount from
 * formatAmount into the localized amount-with-currency template.
 */
@Composable
public fun formatEarnings(value: Double): String =
    stringResource(R.string.amount_with_currency, formatAmount(value))

/**
 * Builds a new US-locale formatter on each call, with comma grouping and no fraction digits.
 * NumberFormat rounds half-even by default, so 1234.5 gives "1,234", 1235.5 gives "1,236" and
 * -1234 gives "-1,234".
 */
public fun formatAmount(value: Double): String {
    val numberInstance = NumberFormat.getNumberInstance(Locale.US)
    numberInstance.maximumFractionDigits = 0
    return numberInstance.format(value)
}

/** One figure of the earnings summary: the value large and bold, its label small beneath. */
@Composable
public fun EarningsStat(label: String, value: String, modifier: Modifier): Unit {
    // The value is kept to a single line, and both texts are centered within the caller's
    // modifier.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold, maxLines = 1)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

/** A label and its value on one line; emphasized draws the value bold in the accent colour. A null value shows a dash. */
@Composable
public fun LabeledValue(label: String, value: String?, emphasized: Boolean): Unit {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The label takes the remaining width, so the value sits at the end of the row.
        Text(label, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        Text(
            value ?: "-",
            color = if (emphasized) AccentColor else MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            fontWeight = if (emphasized) FontWeight.ExtraBold else FontWeight.SemiBold
        )
    }
}

/** The app's logo in a round badge. */
@Composable
public fun LogoIcon(): Unit {
    // Size is applied before clip, so the image is cut to a 72dp circle.
    Image(
        painter = painterResource(R.mipmap.app_logo),
        contentDescription = null,
        modifier = Modifier.size(72.dp).clip(CircleShape)
    )
}
