package app.driver3;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabNavigationAction implements Function0 {
    public final int tabIndex;
    public final HapticFeedback navigator;
    public final Function1 onTabSelected;

    public TabNavigationAction(HapticFeedback navigator, Function1 onTabSelected, int tabIndex) {
        this.tabIndex = tabIndex;
        this.navigator = navigator;
        this.onTabSelected = onTabSelected;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 reports "Wallet"; every other index, negatives included, reports "Earnings".
        // Both branches call the haptic feedback before the callback, so the order is the same
        // either way.
        switch (this.tabIndex) {
            case 0:
                O0.Haptics.perform(this.navigator, 9);
                this.onTabSelected.invoke("Wallet");
                return Unit.INSTANCE;
            default:
                O0.Haptics.perform(this.navigator, 9);
                this.onTabSelected.invoke("Earnings");
                return Unit.INSTANCE;
        }
    }
}
