/*
 * Stores one restartable composable call, chosen by kind, with up to three arguments and a
 * callback, and replays it when invoked with a Composer and Integer flags. The generic fields
 * third, first and second hold different types for each kind, and invoke casts them back before
 * calling the matching screen function. Every branch adjusts the stored changed flags the same way
 * and returns Unit.INSTANCE.
 */
package app.driver3;

import com.seltetix.core.models.Coordinate;
import com.seltetix.core.models.DriverWorld;
import com.seltetix.core.models.Ride;
import com.seltetix.core.models.Shipment;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.directions.RouteResult;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.driver.ui.DriverUiHelpers;
import app.driver.ui.DriverUiHelpers2;
import app.driver.ui.PaymentUiKt;
import app.driver.ui.RideScreens;
import app.driver.ui.RideUiUtils;
import androidx.compose.ui.Modifier;
import app.ui.common.DateScreens;
import app.ui.common.UiHelpers;
import rating.RideRatingScreen;

public final class DispatchLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 7 have their own cases, and any other value
     * falls to the PaymentUiKt.section branch.
     */
    public final int kind;
    public final int changed;
    /**
     * An untyped argument slot whose meaning depends on kind. A value of the wrong type for the
     * chosen kind fails with ClassCastException in invoke.
     */
    public final Object third;
    public final Object first;
    /**
     * Declared as kotlin.Function so that one field can hold a Function0 for most kinds and a
     * Function2 for the default branch.
     */
    public final kotlin.Function callback;
    public final Object second;

    /**
     * This is the only constructor that accepts a callback other than a Function0. The default
     * branch casts callback to Function2, so it needs an instance built here.
     */
    public DispatchLambda(Object third, Object first, Object second, kotlin.Function callback, int changed, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Sets the same fields as the constructor above, but the callback is the third parameter and
     * second the fourth. Passing the arguments in the wrong order puts each value in the wrong
     * slot.
     */
    public DispatchLambda(Object third, Object first, kotlin.jvm.functions.Function0 callback, Object second, int changed, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.changed = changed;
    }

    // case 6: alternate construction with Ride + Coordinate + callback + String
    public DispatchLambda(Ride ride, Coordinate coordinate, kotlin.jvm.functions.Function0 callback, String label, int changed) {
        this.kind = 6;
        // Unlike the other constructors, this one puts the ride into first and the label into
        // third, which matches the casts in case 6.
        this.first = ride;
        this.second = coordinate;
        this.callback = callback;
        this.third = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // The stored flags get their lowest bit set before updateChangedFlags, so a
                // changed of 8 becomes 9. Every branch does the same.
                int t = ComposeUtils.updateChangedFlags(this.changed | 1);
                // The arguments go in slot order: third, first, second, then the callback.
                RideUiUtils.infoRow((String) this.third, (String) this.first, (String) this.second, (kotlin.jvm.functions.Function0) this.callback, composer, t);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int t = ComposeUtils.updateChangedFlags(this.changed | 1);
                UiHelpers.optionSection((String) this.third, (ImageVector) this.first, (List) this.second, (kotlin.jvm.functions.Function0) this.callback, composer, t);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int t = ComposeUtils.updateChangedFlags(this.changed | 1);
                ShipmentScreens.shipmentRoute((Shipment) this.third, (RouteResult) this.first, (com.google.android.gms.maps.model.LatLng) this.second, (kotlin.jvm.functions.Function0) this.callback, composer, t);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int t = ComposeUtils.updateChangedFlags(this.changed | 1);
                // Here second carries a Function1 and callback a Function0, so kind 3 depends on
                // both function values.
                DriverUiHelpers.worldPicker((List) this.third, (DriverWorld) this.first, (kotlin.jvm.functions.Function1) this.second, (kotlin.jvm.functions.Function0) this.callback, composer, t);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int t = ComposeUtils.updateChangedFlags(this.changed | 1);
                // In this branch both callback and second must be Function0 values.
                RideScreens.promptDialog((String) this.third, (String) this.first, (kotlin.jvm.functions.Function0) this.callback, (kotlin.jvm.functions.Function0) this.second, composer, t);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int t = ComposeUtils.updateChangedFlags(this.changed | 1);
                // In this branch first carries a Function2 and second a Modifier.
                RideRatingScreen.ratingCard((Ride) this.third, (kotlin.jvm.functions.Function2) this.first, (kotlin.jvm.functions.Function0) this.callback, (Modifier) this.second, composer, t);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int t = ComposeUtils.updateChangedFlags(this.changed | 1);
                // Reads first, second, callback and third in that order, which is the order the
                // dedicated constructor fills them.
                DriverUiHelpers2.rideSummary((Ride) this.first, (Coordinate) this.second, (kotlin.jvm.functions.Function0) this.callback, (String) this.third, composer, t);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int t = ComposeUtils.updateChangedFlags(this.changed | 1);
                DateScreens.datePrompt((String) this.third, (java.util.Date) this.first, (kotlin.jvm.functions.Function0) this.callback, (kotlin.jvm.functions.Function0) this.second, composer, t);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int t = ComposeUtils.updateChangedFlags(this.changed | 1);
                // This is the only branch that casts second to Function3 and callback to
                // Function2.
                PaymentUiKt.section((String) this.third, (Modifier) this.first, (kotlin.jvm.functions.Function3) this.second, (kotlin.jvm.functions.Function2) this.callback, composer, t);
                return Unit.INSTANCE;
            }
        }
    }
}
