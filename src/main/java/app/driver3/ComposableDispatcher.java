/*
 * Holds the arguments for one of three card-drawing calls and, when invoked with a Composer, makes
 * the call that $kind selects, passing the stored two strings and three longs. Kind 0 goes to
 * DriverScreens.InfoCard, kind 1 to RideUiUtils.InfoCard, and every other value to
 * AppUiUtils.PriceLabel. All fields are final and set once in the constructor, so repeated
 * invocations pass the same values each time.
 */
package app.driver3;

import app.driver.ui.DriverScreens;
import app.driver.ui.RideUiUtils;
import app.ui.common.AppUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    public final int $kind;
    public final String $readOnly;
    public final String $stopAddress;
    public final long $dropoffAddress;
    public final long $ride;
    public final long $value;
    /**
     * Stored as given. Every branch ORs 1 into it before passing it through n0.b_2.t, so a stored
     * 4 goes out as 5.
     */
    public final int $$changed;

    public ComposableDispatcher(String readOnly, String stopAddress, long dropoffAddress, long ride, long value, int changed, int kind) {
        $kind = kind;
        $readOnly = readOnly;
        $stopAddress = stopAddress;
        $dropoffAddress = dropoffAddress;
        $ride = ride;
        $value = value;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // The first argument must be a Composer; anything else throws ClassCastException before
        // any card is drawn.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // Only 0 and 1 have their own case, so a kind such as 2 or -1 falls to the default branch
        // and draws a price label.
        switch ($kind) {
            case 0:
                DriverScreens.InfoCard(
                        $readOnly,
                        $stopAddress,
                        $dropoffAddress,
                        $ride,
                        $value,
                        composer,
                        n0.b_2.t($$changed | 1)
                );
                return Unit.INSTANCE;

            case 1:
                RideUiUtils.InfoCard(
                        $readOnly,
                        $stopAddress,
                        $dropoffAddress,
                        $ride,
                        $value,
                        composer,
                        n0.b_2.t($$changed | 1)
                );
                return Unit.INSTANCE;

            default:
                AppUiUtils.PriceLabel(
                        $readOnly,
                        $stopAddress,
                        $dropoffAddress,
                        $ride,
                        $value,
                        composer,
                        n0.b_2.t($$changed | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
