/*
 * Restart body that forwards one captured Function0 to one of twelve composables, chosen by kind.
 * Each branch passes the same content, the Composer and changedFlags with its lowest bit set
 * through b_2.t, so the branches differ only in their target. The flags argument of invoke is cast
 * to Number and otherwise ignored.
 */
package app.driver3;

import app.driver.ui.DriverScreens;
import app.driver.ui.DriverUiHelpers;
import app.driver.ui.RideUiUtils;
import app.ui.common.AppUiUtils;
import app.ui.common.DateScreens;
import app.ui.common.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import n0.b_2;
import androidx.compose.runtime.Composer;

public final class DelegatingContent implements Function2 {

    public final int kind;

    public final Function0 content;

    public final int changedFlags;

    /**
     * Argument order differs from field order: the second argument is changedFlags and the third
     * is kind. Swapping them silently selects a different target.
     */
    public DelegatingContent(Function0 function0, int i, int i2) {
        this.kind = i2;
        this.content = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Kinds 0 and 1 both call a ProfileScreen, but they are distinct targets, in DriverScreens
        // and RideUiUtils respectively.
        switch (i) {
            case 0:
                // changedFlags | 1 sets bit 0: 0 becomes 1, 4 becomes 5, and an odd value stays as
                // it is.
                int iUpdateChangedFlags = b_2.t(changedFlags | 1);
                DriverScreens.ProfileScreen(content, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = b_2.t(changedFlags | 1);
                RideUiUtils.ProfileScreen(content, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = b_2.t(changedFlags | 1);
                DateScreens.DateScreen(content, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int iUpdateChangedFlags4 = b_2.t(changedFlags | 1);
                UiHelpers.SupportTopicsScreen(content, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int iUpdateChangedFlags5 = b_2.t(changedFlags | 1);
                UiHelpers.HelpScreen(content, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int iUpdateChangedFlags6 = b_2.t(changedFlags | 1);
                // Kind 5 targets DriverProfileScreenKt in this package rather than a class from
                // app.driver.ui or app.ui.common.
                DriverProfileScreenKt.ProfileTopBar(content, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                int iUpdateChangedFlags7 = b_2.t(changedFlags | 1);
                SearchIndicators.SonarScreen(content, composer, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                int iUpdateChangedFlags8 = b_2.t(changedFlags | 1);
                ChatComponents.TopBarWithBack(content, composer, iUpdateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                int iUpdateChangedFlags9 = b_2.t(changedFlags | 1);
                AppUiUtils.AccountScreen(content, composer, iUpdateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                int iUpdateChangedFlags10 = b_2.t(changedFlags | 1);
                UiHelpers.EmptyStateScreen(content, composer, iUpdateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                int iUpdateChangedFlags11 = b_2.t(changedFlags | 1);
                DriverScreens.IntercityRidesScreen(content, composer, iUpdateChangedFlags11);
                return Unit.INSTANCE;
            // Reached for kind 11 and for any other value not listed, including negatives.
            default:
                int iUpdateChangedFlags12 = b_2.t(changedFlags | 1);
                DriverUiHelpers.BackTopBar(content, composer, iUpdateChangedFlags12);
                return Unit.INSTANCE;
        }
    }
}
