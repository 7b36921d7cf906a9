/*
 * The body of a navigation destination. It receives the animated scope, the back-stack entry, the
 * composer and the changed mask, and picks one of three screens from the shared shell state. Until
 * the world state is ready it shows a loading screen, and with no world selected it shows the side
 * menu. Otherwise it gathers the driver's vehicle category, eligible request types and credit, and
 * renders the ride home screen with the state fields and the captured callbacks. Each callback
 * built here is remembered in its own replace group and rebuilt only when the value it closes over
 * changes.
 */
package app.driver3;

import app.common.TaskAwaiter;
import app.ui.DriverPanels;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.Driver;
import com.seltetix.core.models.DriverWorld;
import com.seltetix.core.models.RideCategory;
import com.seltetix.core.models.User;
import com.seltetix.core.models.Vehicle;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import com.seltetix.driver.R;

public final class RideRequestScreen implements Function4 {
    /**
     * Read fresh on each invocation; readiness, the selected and available worlds, the balance,
     * the notification permission and the speed fields all come from here.
     */
    public final DriverMainShellState $state;
    public final Function0 $onBack;
    public final Function1 $onRequest;
    public final LatLng $location;
    public final float $distance;
    public final User $user;
    public final Driver $driver;
    public final String $title;
    public final Set $filters;
    public final Function1 $onFilter;
    public final Function0 $onRetry;
    public final Function1 $onClose;
    /**
     * Holds the NavHostController from which the NavigationActionHandler and RouteNavigator
     * callbacks are built.
     */
    public final androidx.navigation.NavHostController $viewModel;

    public RideRequestScreen(DriverMainShellState rideState, Function0 function0, Function1 function1, LatLng latLng, float f, User user, Driver driver, String str, Set set, Function1 function12, Function0 function02, Function1 function13, androidx.navigation.NavHostController navController) {
        this.$state = rideState;
        this.$onBack = function0;
        this.$onRequest = function1;
        this.$location = latLng;
        this.$distance = f;
        this.$user = user;
        this.$driver = driver;
        this.$title = str;
        this.$filters = set;
        this.$onFilter = function12;
        this.$onRetry = function02;
        this.$onClose = function13;
        this.$viewModel = navController;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) o;
        androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        // Passes the mask and both receivers, with their parameter names, to
        // androidx.car.app.i_2.x; none of the three values is used afterwards.
        androidx.car.app.i_2.x((Number) o3, composable, "$this$composable", it, "it");
        List eligibleRequestTypes;
        DriverMainShellState state = this.$state;
        // Readiness is checked first, so while it is false neither the side menu nor the home
        // screen is composed, whatever selectedWorld holds.
        if (!state.worldStateReady) {
            // Waiting screen until the world state has loaded.
            composer.startReplaceGroup(-1209956036);
            TaskAwaiter.show(d8.b_2.D(R.string.loading_title, composer), null, null, composer, 0, 6);
            composer.endReplaceGroup();
        } else {
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            DriverWorld selectedWorld = state.selectedWorld;
            Function1 function1 = this.$onRequest;
            // With selectedWorld null, the side menu is composed with the back callback and a
            // remembered SelectionCallback that wraps onRequest.
            if (selectedWorld == null) {
                composer.startReplaceGroup(-1209788388);
                composer.startReplaceGroup(2039197716);
                boolean changed = composer.changed(function1);
                Object objRememberedValue = composer.rememberedValue();
                if (changed || objRememberedValue == empty) {
                    objRememberedValue = new SelectionCallback(29, function1);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function0 function0 = (Function0) objRememberedValue;
                composer.endReplaceGroup();
                DriverPanels.SideMenuContent(this.$onBack, function0, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1209234139);
                Driver driver = this.$driver;
                // A null driver or a null vehicle gives a null category instead of an exception,
                // and the home screen receives that null.
                Vehicle vehicle = driver != null ? driver.getVehicle() : null;
                RideCategory category = vehicle != null ? vehicle.getCategory() : null;
                Driver driver2 = this.$driver;
                // A null driver or a null list falls back to the empty list, so the home screen
                // never receives null request types.
                if (driver2 == null || (eligibleRequestTypes = driver2.getEligibleRequestTypes()) == null) {
                    eligibleRequestTypes = EmptyList.INSTANCE;
                }
                List list = eligibleRequestTypes;
                composer.startReplaceGroup(2039259933);
                // Keyed only on onRequest, so NavigationAction with 0 is kept across
                // recompositions until that callback changes.
                boolean changed2 = composer.changed(function1);
                Object objRememberedValue2 = composer.rememberedValue();
                if (changed2 || objRememberedValue2 == empty) {
                    objRememberedValue2 = new NavigationAction(0, function1);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                Function0 function02 = (Function0) objRememberedValue2;
                composer.endReplaceGroup();
                composer.startReplaceGroup(2039262312);
                androidx.navigation.NavHostController navController = this.$viewModel;
                boolean changed3 = composer.changedInstance(navController);
                Object objRememberedValue3 = composer.rememberedValue();
                if (changed3 || objRememberedValue3 == empty) {
                    objRememberedValue3 = new NavigationActionHandler(navController, 0);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                Function1 function12 = (Function1) objRememberedValue3;
                composer.endReplaceGroup();
                User user = this.$user;
                // A missing user gives a credit of 0.0, while the user itself is still passed
                // through as null.
                double driverCredit = user != null ? user.getDriverCredit() : 0.0d;
                composer.startReplaceGroup(2039272710);
                boolean changed4 = composer.changedInstance(navController);
                Object objRememberedValue4 = composer.rememberedValue();
                if (changed4 || objRememberedValue4 == empty) {
                    objRememberedValue4 = new RouteNavigator(navController, 0);
                    composer.updateRememberedValue(objRememberedValue4);
                }
                Function0 function03 = (Function0) objRememberedValue4;
                composer.endReplaceGroup();
                // Shifts User.$stable left by 9 bits to form the mask passed to RideHomeScreen;
                // for example, a $stable of 0 gives 0 and a $stable of 1 gives 512.
                int changedFlags = User.$stable << 9;
                // Arguments are positional and several share a type, such as the Function0 and
                // Function1 callbacks, so a swapped pair still compiles but wires the wrong
                // action; the integer right after the composer is the mask computed on the line
                // above.
                DriverMapKt.RideHomeScreen(state.driverBalance, this.$location, this.$distance, this.$user, category, list, this.$title, this.$filters, state.selectedWorld, state.availableWorlds, this.$onFilter, state.hasNotificationPermission, this.$onRetry, this.$onBack, this.$onClose, function02, function12, driverCredit, function03, state.speedLimitKph, state.speedLimitEnabled, state.speeding, composer, changedFlags, 0, 0);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
