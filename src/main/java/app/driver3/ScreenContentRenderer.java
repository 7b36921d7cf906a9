/*
 * Supplies the content of three navigation destinations as a Function4 of an AnimatedContentScope,
 * a NavBackStackEntry, a Composer and changed flags. Kind 0 shows the wallet screen, kind 1 the
 * support content, and any other kind the driver main screen. Each branch casts its arguments and
 * passes them to androidx.car.app.i_2.x. It then builds the callbacks its screen needs inside
 * replace groups and stores each one in the composer, so it is rebuilt only when the controller or
 * onClick it closes over changes. Every screen is called with changed flags 0.
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers2;
import app.ui.common.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ScreenContentRenderer implements Function4 {
    /**
     * 0 selects the wallet, 1 the support content, anything else the main screen.
     */
    public final int kind;
    public final androidx.navigation.NavHostController navController;
    public final Function1 onClick;

    /**
     * Fixes kind 0.
     */
    public ScreenContentRenderer(androidx.navigation.NavHostController navController, Function1 onClick) {
        this.kind = 0;
        this.navController = navController;
        this.onClick = onClick;
    }

    /**
     * Takes onClick first and leaves kind to the caller, unlike the two-argument constructor.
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
                androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) scopeArg;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) entryArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                androidx.car.app.i_2.x((Number) changedArg, composable, "$this$composable", entry, "it");
                // Each cached callback sits in its own group with a fixed key, and the reads of
                // rememberedValue must keep the same order and count on every pass, because the
                // composer matches stored values by position.
                composer.startReplaceGroup(2039298430);
                androidx.navigation.NavHostController controller = this.navController;
                // changedInstance compares the controller by identity with the instance seen on
                // the previous pass.
                boolean controllerChanged = composer.changedInstance(controller);
                Object rememberedRoute = composer.rememberedValue();
                Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                // A new RouteNavigator is built only when the controller changed or the slot still
                // holds Composer.Empty. Otherwise the earlier instance is reused, so the callback keeps
                // its identity across calls.
                if (controllerChanged || rememberedRoute == emptyMarker) {
                    rememberedRoute = new RouteNavigator(controller, 12);
                    composer.updateRememberedValue(rememberedRoute);
                }
                Function0 onNavigate = (Function0) rememberedRoute;
                composer.endReplaceGroup();
                composer.startReplaceGroup(2039300601);
                Function1 onClick = this.onClick;
                // onClick is checked with changed, and a change rebuilds the MoneyAmountHandler,
                // which gets 0 as its first argument.
                boolean clickChanged = composer.changed(onClick);
                Object rememberedAmount = composer.rememberedValue();
                if (clickChanged || rememberedAmount == emptyMarker) {
                    rememberedAmount = new MoneyAmountHandler(0, onClick);
                    composer.updateRememberedValue(rememberedAmount);
                }
                Function1 onAmount = (Function1) rememberedAmount;
                composer.endReplaceGroup();
                composer.startReplaceGroup(2039306601);
                // onClick is checked a second time because this group keeps its own stored
                // comparison; a change rebuilds the NavigationAction with first argument 1.
                boolean clickChangedAgain = composer.changed(onClick);
                Object rememberedAction = composer.rememberedValue();
                if (clickChangedAgain || rememberedAction == emptyMarker) {
                    rememberedAction = new NavigationAction(1, onClick);
                    composer.updateRememberedValue(rememberedAction);
                }
                Function0 onAction = (Function0) rememberedAction;
                composer.endReplaceGroup();
                // WalletScreen receives the cached RouteNavigator, the amount handler and the
                // action, in that order.
                EarningsComponentsKt.WalletScreen(onNavigate, onAmount, onAction, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) scopeArg;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) entryArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                androidx.car.app.i_2.x((Number) changedArg, composable, "$this$composable", entry, "it");
                // Only the navigator is cached here; onClick goes to SupportContent directly,
                // uncached.
                composer.startReplaceGroup(2039344520);
                androidx.navigation.NavHostController controller = this.navController;
                boolean controllerChanged = composer.changedInstance(controller);
                Object rememberedRoute = composer.rememberedValue();
                if (controllerChanged || rememberedRoute == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // The same rebuild rule as kind 0, with 15 instead of 12 as the navigator's
                    // second argument.
                    rememberedRoute = new RouteNavigator(controller, 15);
                    composer.updateRememberedValue(rememberedRoute);
                }
                Function0 onNavigate = (Function0) rememberedRoute;
                composer.endReplaceGroup();
                UiHelpers.SupportContent(this.onClick, onNavigate, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) scopeArg;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) entryArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                androidx.car.app.i_2.x((Number) changedArg, composable, "$this$composable", entry, "it");
                // The NavigationAction built with 10 is cached in this first group, and both
                // controller handlers are cached in the next one.
                composer.startReplaceGroup(-687754724);
                Function1 onClick = this.onClick;
                boolean clickChanged = composer.changed(onClick);
                Object rememberedAction = composer.rememberedValue();
                Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                if (clickChanged || rememberedAction == emptyMarker) {
                    rememberedAction = new NavigationAction(10, onClick);
                    composer.updateRememberedValue(rememberedAction);
                }
                Function0 onAction = (Function0) rememberedAction;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-687751175);
                androidx.navigation.NavHostController controller = this.navController;
                boolean controllerChanged = composer.changedInstance(controller);
                Object rememberedFirstHandler = composer.rememberedValue();
                // Both handlers close over the same controller but are cached in separate slots,
                // built with 6 and 7.
                if (controllerChanged || rememberedFirstHandler == emptyMarker) {
                    rememberedFirstHandler = new NavigationActionHandler(controller, 6);
                    composer.updateRememberedValue(rememberedFirstHandler);
                }
                Function1 firstHandler = (Function1) rememberedFirstHandler;
                // androidx.car.app.i_2.A receives the composer, a group key and the controller,
                // and the boolean it returns decides whether the handler built with 7 is rebuilt.
                boolean controllerChangedAgain = androidx.car.app.i_2.A(composer, false, -687748829, controller);
                Object rememberedSecondHandler = composer.rememberedValue();
                if (controllerChangedAgain || rememberedSecondHandler == emptyMarker) {
                    rememberedSecondHandler = new NavigationActionHandler(controller, 7);
                    composer.updateRememberedValue(rememberedSecondHandler);
                }
                Function1 secondHandler = (Function1) rememberedSecondHandler;
                composer.endReplaceGroup();
                // DriverMainScreen receives the action first, then the handler built with 6, then
                // the one built with 7.
                DriverUiHelpers2.DriverMainScreen(onAction, firstHandler, secondHandler, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
