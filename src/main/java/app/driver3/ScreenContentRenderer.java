package app.driver3;

import app.driver.ui.DriverUiHelpers2;
import app.ui.common.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Body of a navigation destination. kind selects the screen: 0 is the wallet, 1 is support, and
 * any other value is the driver main screen.
 */
public final class ScreenContentRenderer implements Function4 {
    public final int kind;
    public final androidx.navigation.NavHostController navController;
    public final Function1 onClick;

    /**
     * This two-argument form always sets kind 0, so it can only render the wallet branch.
     */
    public ScreenContentRenderer(androidx.navigation.NavHostController navController, Function1 onClick) {
        this.kind = 0;
        this.navController = navController;
        this.onClick = onClick;
    }

    /**
     * The parameter order differs from the other constructor. Any kind other than 0 or 1 falls
     * through to the default branch.
     */
    public ScreenContentRenderer(Function1 onClick, androidx.navigation.NavHostController navController, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                H.k composable = (H.k) scopeArg;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) entryArg;
                n0.p_2 composer = (n0.p_2) composerArg;
                androidx.car.app.i_2.x((Number) changedArg, composable, "$this$composable", entry, "it");
                composer.X(2039298430);
                androidx.navigation.NavHostController controller = this.navController;
                boolean controllerChanged = composer.j(controller);
                Object rememberedRoute = composer.M();
                n0.d0 emptyMarker = n0.l_2.a;
                // A new RouteNavigator is built only when the controller changed or the slot still
                // holds n0.l_2.a. Otherwise the earlier instance is reused, so the callback keeps
                // its identity across calls.
                if (controllerChanged || rememberedRoute == emptyMarker) {
                    rememberedRoute = new RouteNavigator(controller, 12);
                    composer.i0(rememberedRoute);
                }
                Function0 onNavigate = (Function0) rememberedRoute;
                composer.q(false);
                composer.X(2039300601);
                Function1 onClick = this.onClick;
                boolean clickChanged = composer.h(onClick);
                Object rememberedAmount = composer.M();
                // This one is keyed on onClick, not on the controller. A new click callback
                // replaces both the amount handler and the action below.
                if (clickChanged || rememberedAmount == emptyMarker) {
                    rememberedAmount = new MoneyAmountHandler(0, onClick);
                    composer.i0(rememberedAmount);
                }
                Function1 onAmount = (Function1) rememberedAmount;
                composer.q(false);
                composer.X(2039306601);
                // Each stored handler is compared against onClick on its own; the result of the
                // check above is not reused here.
                boolean clickChangedAgain = composer.h(onClick);
                Object rememberedAction = composer.M();
                if (clickChangedAgain || rememberedAction == emptyMarker) {
                    rememberedAction = new NavigationAction(1, onClick);
                    composer.i0(rememberedAction);
                }
                Function0 onAction = (Function0) rememberedAction;
                composer.q(false);
                EarningsComponentsKt.WalletScreen(onNavigate, onAmount, onAction, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                H.k composable = (H.k) scopeArg;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) entryArg;
                n0.p_2 composer = (n0.p_2) composerArg;
                androidx.car.app.i_2.x((Number) changedArg, composable, "$this$composable", entry, "it");
                composer.X(2039344520);
                androidx.navigation.NavHostController controller = this.navController;
                boolean controllerChanged = composer.j(controller);
                Object rememberedRoute = composer.M();
                if (controllerChanged || rememberedRoute == n0.l_2.a) {
                    rememberedRoute = new RouteNavigator(controller, 15);
                    composer.i0(rememberedRoute);
                }
                Function0 onNavigate = (Function0) rememberedRoute;
                composer.q(false);
                // this.onClick is passed straight through. Only the navigation callback is stored.
                UiHelpers.SupportContent(this.onClick, onNavigate, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                H.k composable = (H.k) scopeArg;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) entryArg;
                n0.p_2 composer = (n0.p_2) composerArg;
                androidx.car.app.i_2.x((Number) changedArg, composable, "$this$composable", entry, "it");
                // Stores three handlers: one keyed on onClick, and two keyed on the controller
                // with selectors 6 and 7.
                composer.X(-687754724);
                Function1 onClick = this.onClick;
                boolean clickChanged = composer.h(onClick);
                Object rememberedAction = composer.M();
                n0.d0 emptyMarker = n0.l_2.a;
                if (clickChanged || rememberedAction == emptyMarker) {
                    rememberedAction = new NavigationAction(10, onClick);
                    composer.i0(rememberedAction);
                }
                Function0 onAction = (Function0) rememberedAction;
                composer.q(false);
                composer.X(-687751175);
                androidx.navigation.NavHostController controller = this.navController;
                boolean controllerChanged = composer.j(controller);
                Object rememberedFirstHandler = composer.M();
                if (controllerChanged || rememberedFirstHandler == emptyMarker) {
                    rememberedFirstHandler = new NavigationActionHandler(controller, 6);
                    composer.i0(rememberedFirstHandler);
                }
                Function1 firstHandler = (Function1) rememberedFirstHandler;
                // The controller check for the second handler goes through androidx.car.app.i_2.A
                // with its own key, instead of composer.j.
                boolean controllerChangedAgain = androidx.car.app.i_2.A(composer, false, -687748829, controller);
                Object rememberedSecondHandler = composer.M();
                if (controllerChangedAgain || rememberedSecondHandler == emptyMarker) {
                    rememberedSecondHandler = new NavigationActionHandler(controller, 7);
                    composer.i0(rememberedSecondHandler);
                }
                Function1 secondHandler = (Function1) rememberedSecondHandler;
                composer.q(false);
                DriverUiHelpers2.DriverMainScreen(onAction, firstHandler, secondHandler, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
