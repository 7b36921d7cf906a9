/*
 * Callback that draws one of fifteen composables picked by mode, each taking only a Composer and a
 * flags value. Every branch derives flags the same way, as the stored changedFlags with the lowest
 * bit set passed through n0.b_2.t, and the changed argument of invoke is not read.
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers;
import app.driver.ui.DriverUiHelpers2;
import app.driver.ui.RideScreens;
import app.ui.common.AppUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RideScreenDispatcher implements Function2 {
    public final int mode;
    public final int changedFlags;

    /**
     * Takes changedFlags first and mode second, the reverse of the field order; swapping them
     * compiles and selects the wrong screen.
     */
    public RideScreenDispatcher(int changedFlags, int mode) {
        this.mode = mode;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Modes 0 to 13 each map to one composable, for example mode 7 to
        // IncentiveScreens.IncentivesScreen; any other value, including negative numbers and 14 or
        // more, falls to EarningsComponentsKt.LogoIcon, so a bad mode draws the logo rather than
        // failing.
        switch (mode) {
            case 0:
                // With a stored changedFlags of 0 the value handed to n0.b_2.t is 1; with 6 it is
                // 7, since the lowest bit was clear.
                int flags1 = n0.b_2.t(changedFlags | 1);
                AppUiUtils.ElevatedSectionCard(composer, flags1);
                return Unit.INSTANCE;
            case 1:
                int flags2 = n0.b_2.t(changedFlags | 1);
                DriverUiHelpers2.DriverHomeScreen(composer, flags2);
                return Unit.INSTANCE;
            case 2:
                int flags3 = n0.b_2.t(changedFlags | 1);
                RideScreens.SeparatorLine(composer, flags3);
                return Unit.INSTANCE;
            case 3:
                int flags4 = n0.b_2.t(changedFlags | 1);
                AppUiUtils.RideHistoryScreen(composer, flags4);
                return Unit.INSTANCE;
            case 4:
                int flags5 = n0.b_2.t(changedFlags | 1);
                DriverMapKt2.LoadingShimmer(composer, flags5);
                return Unit.INSTANCE;
            case 5:
                int flags6 = n0.b_2.t(changedFlags | 1);
                DriverMapKt2.SectionDivider(composer, flags6);
                return Unit.INSTANCE;
            case 6:
                int flags7 = n0.b_2.t(changedFlags | 1);
                DriverMapKt2.showEmptyState(composer, flags7);
                return Unit.INSTANCE;
            case 7:
                int flags8 = n0.b_2.t(changedFlags | 1);
                IncentiveScreens.IncentivesScreen(composer, flags8);
                return Unit.INSTANCE;
            case 8:
                int flags9 = n0.b_2.t(changedFlags | 1);
                IncentiveScreens.EmptyState(composer, flags9);
                return Unit.INSTANCE;
            case 9:
                int flags10 = n0.b_2.t(changedFlags | 1);
                DriverProfileScreenKt.ThemedDriverProfile(composer, flags10);
                return Unit.INSTANCE;
            case 10:
                int flags11 = n0.b_2.t(changedFlags | 1);
                DriverProfileScreenKt.ProfileDivider(composer, flags11);
                return Unit.INSTANCE;
            case 11:
                int flags12 = n0.b_2.t(changedFlags | 1);
                DriverUiHelpers.ErrorMessage(composer, flags12);
                return Unit.INSTANCE;
            case 12:
                int flags13 = n0.b_2.t(changedFlags | 1);
                RideScreens.EmptyStateIcon(composer, flags13);
                return Unit.INSTANCE;
            case 13:
                int flags14 = n0.b_2.t(changedFlags | 1);
                EarningsComponentsKt.EmptyState(composer, flags14);
                return Unit.INSTANCE;
            // A new screen needs its own numbered case before this one; otherwise its mode value
            // lands here.
            default:
                int flags15 = n0.b_2.t(changedFlags | 1);
                EarningsComponentsKt.LogoIcon(composer, flags15);
                return Unit.INSTANCE;
        }
    }
}
