/*
 * Adds the bonuses screen to a lazy list each time the builder is invoked with a LazyListScope. A
 * row of tab buttons comes first. Each button writes its tab name into tabState, and the current
 * value of that state picks what follows. For "Wallet" the list gets the wallet, perk, trial and
 * streak items, then either skeletons, an empty message or a two-column grid of bonuses. Any other
 * value shows only the future bonus showcase built from rewardState.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.Unit

class BonusListBuilder(
    private val showPlaceholder: Boolean,
    private val bonuses: List<WelvaVik>,
    private val tabState: androidx.compose.runtime.MutableState<String>,
    private val balance: Double,
    private val progressState: androidx.compose.runtime.MutableState<WelvaVikProgress?>,
    private val onClaim: () -> Unit,
    private val onSelect: (WelvaVik) -> Unit,
    private val threshold: Double?,
    private val amount: Double,
    private val bonusTarget: Double?,
    private val rewardState: androidx.compose.runtime.MutableState<TierReward?>
) : Function1<LazyListScope, Unit> {
    // Bonuses Tab Content
    override fun invoke(LazyColumn: LazyListScope) {
                    // Each tab in DriverTab.BONUSES.entries gets a button that stores its name in
                    // tabState. The button whose name matches the current value is PRIMARY and the
                    // others are GHOST.
                    LazyColumn.item { val c = tabState; androidx.compose.foundation.layout.Column { DriverTab.BONUSES.entries.forEach { tab -> DWButton(text = tab.name, onClick = { c.value = tab.name }, variant = if (c.value == tab.name) ButtonVariant.PRIMARY else ButtonVariant.GHOST, modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)) } } }
                    // The match is on the exact string, so only a tab named "Wallet" shows the
                    // wallet content, and every other value falls through to the showcase.
                    when (tabState.value) {
                        "Wallet" -> run {
                            // Wallet card and campaign banner share one lazy item, so they scroll
                            // as a unit. The banner always gets currency "R" and redeemed = false.
                            LazyColumn.item { WalletCard(balance = balance, progress = progressState.value, onClaim = onClaim, onSelect = onSelect); CampaignBannerRow(threshold = threshold, currency = "R", bonusAmount = amount, requiredRides = bonusTarget, redeemed = false) }
                            LazyColumn.item { PerkCard(onSelect = onSelect) }
                            LazyColumn.item { TrialPeriodsCard() }
                            LazyColumn.item { StreakRow() }
                            when {
                                // Placeholder mode wins over the bonus list, so four skeleton
                                // cards show even when bonuses is not empty.
                                showPlaceholder -> LazyColumn.items(4) { SkeletonCard() }
                                // The empty message only appears once placeholder mode is off.
                                bonuses.isEmpty() -> LazyColumn.item { Text("No bonuses available", color = DWTheme.colors.textSecondary) }
                                else -> LazyColumn.items(items = bonuses.chunked(2), key = { it.first().bonus_id }) { row ->
                                    androidx.compose.foundation.layout.Row(horizontalArrangement = Arrangement.spacedBy(10.dp), modifier = Modifier.fillMaxWidth()) {
                                        // Bonuses are split into rows of up to 2 that share the
                                        // width equally, so 5 bonuses give rows of 2, 2 and 1,
                                        // each keyed by its first bonus_id.
                                        row.forEach { b -> DWCard(onClick = { onSelect(b) }, heading = b.title ?: "Bonus", modifier = Modifier.weight(1f)) { Text("Value: ${b.future_bonus_value}", color = DWTheme.colors.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis) } }
                                        // A lone bonus in the last row gets an equal-weight
                                        // spacer, so it keeps half the width instead of stretching
                                        // across the row.
                                        if (row.size == 1) androidx.compose.foundation.layout.Spacer(modifier = Modifier.weight(1f))
                                    }
                                }
                            }
                        }
                        else -> LazyColumn.item { FutureBonusShowcase(tierReward = rewardState.value) }
                    }
    }
}
