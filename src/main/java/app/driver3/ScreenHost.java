/*
 * Supplies content for two navigation destinations as a Function4 of an AnimatedContentScope, a
 * NavBackStackEntry, a Composer and changed flags. The constructor sets kind and fills the shared
 * Object fields with different types: the shell-state form makes kind 0, the MutableState form
 * kind 1. Kind 0 renders DriverProfileScreenKt.DriverProfileContent with the shell's worlds and
 * selected world, ten cached RouteNavigator callbacks and one cached NavigationAction. Kind 1
 * renders PaymentUiKt.renderOtpVerificationScreen with three cached callbacks. Each cached
 * callback is kept in the composer and rebuilt only when a value it closes over changes.
 */
package app.driver3;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.driver.ActionCallback;
import app.ui.content.ContextActionLambda;
import app.driver.ui.PaymentUiKt;

public final class ScreenHost implements Function4 {
    /**
     * Holds DriverMainShellState for kind 0 and an MutableState state for kind 1.
     */
    public final Object state;
    /**
     * 0 from the shell-state constructor, 1 from the MutableState constructor; invoke treats any
     * value other than 0 as kind 1.
     */
    public final int kind;
    /**
     * Holds a Function0 for kind 0 and the third MutableState state for kind 1.
     */
    public final Object primary;
    /**
     * Holds a Function1 world selector for kind 0 and the second MutableState state for kind 1.
     */
    public final Object secondary;
    /**
     * Compared by identity on each pass; when a new instance arrives, every RouteNavigator, the
     * handlers and the verification callback built from it are rebuilt.
     */
    public final androidx.navigation.NavHostController navController;
    /**
     * A Function1 for kind 0, the Context for kind 1.
     */
    public final Object extra;

    /**
     * Kind 1: the parameter order differs from the field use, with secondary second, primary
     * fifth, and the Context stored in extra.
     */
    public ScreenHost(
            androidx.compose.runtime.MutableState state,
            androidx.compose.runtime.MutableState secondary,
            androidx.navigation.NavHostController navController,
            Context context,
            androidx.compose.runtime.MutableState primary) {

        this.kind = 1;
        this.state = state;
        this.secondary = secondary;
        this.navController = navController;
        this.extra = context;
        this.primary = primary;
    }

    /**
     * Kind 0: secondary is the world selector, primary a Function0 passed through uncached, and
     * extra a Function1 wrapped in a NavigationAction.
     */
    public ScreenHost(
            androidx.navigation.NavHostController navController,
            DriverMainShellState driverMainShell,
            Function1 secondary,
            Function0 primary,
            Function1 extra
    ) {

        this.kind = 0;
        this.navController = navController;
        this.state = driverMainShell;
        this.secondary = secondary;
        this.primary = primary;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) scopeArg;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) entryArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                androidx.car.app.i_2.x((Number) changedArg, composable, "$this$composable", entry, "it");
                // The back navigator sits alone in this first group, while the other nine
                // navigators share the next group, so these blocks must keep their order between
                // passes.
                composer.startReplaceGroup(2039361374);
                androidx.navigation.NavHostController controller = this.navController;
                boolean backChanged = composer.changedInstance(controller);
                Object rememberedBack = composer.rememberedValue();
                Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                // The back handler is rebuilt only when the controller changed or the slot still
                // holds Composer.Empty. Otherwise the stored one is reused.
                if (backChanged || rememberedBack == emptyMarker) {
                    rememberedBack = new RouteNavigator(controller, 18);
                    composer.updateRememberedValue(rememberedBack);
                }
                Function0 onBack = (Function0) rememberedBack;
                composer.endReplaceGroup();
                // worlds and selectedWorld are read from the shell state on every pass, not
                // cached; for a kind 1 instance this cast would throw.
                DriverMainShellState driverMainShellState = (DriverMainShellState) this.state;
                List worlds = driverMainShellState.availableWorlds;
                // This group holds nine navigators, built with 20 through 27 in order and then 19,
                // and each has its own controller check.
                composer.startReplaceGroup(2039369416);
                boolean changed20 = composer.changedInstance(controller);
                Object remembered20 = composer.rememberedValue();
                if (changed20 || remembered20 == emptyMarker) {
                    remembered20 = new RouteNavigator(controller, 20);
                    composer.updateRememberedValue(remembered20);
                }
                Function0 onOpen20 = (Function0) remembered20;
                // androidx.car.app.i_2.A is given the composer, a group key and the controller,
                // and its boolean decides whether the navigator built with 21 is rebuilt; the same
                // shape repeats for 22 through 27 and 19.
                boolean changed21 = androidx.car.app.i_2.A(composer, false, 2039371851, controller);
                Object remembered21 = composer.rememberedValue();
                if (changed21 || remembered21 == emptyMarker) {
                    remembered21 = new RouteNavigator(controller, 21);
                    composer.updateRememberedValue(remembered21);
                }
                Function0 onOpen21 = (Function0) remembered21;
                boolean changed22 = androidx.car.app.i_2.A(composer, false, 2039374445, controller);
                Object remembered22 = composer.rememberedValue();
                if (changed22 || remembered22 == emptyMarker) {
                    remembered22 = new RouteNavigator(controller, 22);
                    composer.updateRememberedValue(remembered22);
                }
                Function0 onOpen22 = (Function0) remembered22;
                boolean changed23 = androidx.car.app.i_2.A(composer, false, 2039377060, controller);
                Object remembered23 = composer.rememberedValue();
                if (changed23 || remembered23 == emptyMarker) {
                    remembered23 = new RouteNavigator(controller, 23);
                    composer.updateRememberedValue(remembered23);
                }
                Function0 onOpen23 = (Function0) remembered23;
                boolean changed24 = androidx.car.app.i_2.A(composer, false, 2039379264, controller);
                Object remembered24 = composer.rememberedValue();
                if (changed24 || remembered24 == emptyMarker) {
                    remembered24 = new RouteNavigator(controller, 24);
                    composer.updateRememberedValue(remembered24);
                }
                Function0 onOpen24 = (Function0) remembered24;
                boolean changed25 = androidx.car.app.i_2.A(composer, false, 2039381542, controller);
                Object remembered25 = composer.rememberedValue();
                if (changed25 || remembered25 == emptyMarker) {
                    remembered25 = new RouteNavigator(controller, 25);
                    composer.updateRememberedValue(remembered25);
                }
                Function0 onOpen25 = (Function0) remembered25;
                boolean changed26 = androidx.car.app.i_2.A(composer, false, 2039384179, controller);
                Object remembered26 = composer.rememberedValue();
                if (changed26 || remembered26 == emptyMarker) {
                    remembered26 = new RouteNavigator(controller, 26);
                    composer.updateRememberedValue(remembered26);
                }
                Function0 onOpen26 = (Function0) remembered26;
                boolean changed27 = androidx.car.app.i_2.A(composer, false, 2039393282, controller);
                Object remembered27 = composer.rememberedValue();
                if (changed27 || remembered27 == emptyMarker) {
                    remembered27 = new RouteNavigator(controller, 27);
                    composer.updateRememberedValue(remembered27);
                }
                Function0 onOpen27 = (Function0) remembered27;
                // The navigator built with 19 comes last even though its number is lowest; moving
                // it would shift the stored positions the composer matches against.
                boolean changed19 = androidx.car.app.i_2.A(composer, false, 2039395651, controller);
                Object remembered19 = composer.rememberedValue();
                if (changed19 || remembered19 == emptyMarker) {
                    remembered19 = new RouteNavigator(controller, 19);
                    composer.updateRememberedValue(remembered19);
                }
                Function0 onOpen19 = (Function0) remembered19;
                composer.endReplaceGroup();
                composer.startReplaceGroup(2039398109);
                // extra is compared with changed rather than changedInstance before the
                // NavigationAction with first argument 2 is rebuilt.
                Function1 extraCallback = (Function1) this.extra;
                boolean extraChanged = composer.changed(extraCallback);
                Object rememberedExtra = composer.rememberedValue();
                if (extraChanged || rememberedExtra == emptyMarker) {
                    rememberedExtra = new NavigationAction(2, extraCallback);
                    composer.updateRememberedValue(rememberedExtra);
                }
                Function0 onExtra = (Function0) rememberedExtra;
                composer.endReplaceGroup();
                Function1 onSelectWorld = (Function1) this.secondary;
                // Positions matter: the navigators for 20 through 26 fill slots five to eleven,
                // the uncached primary Function0 is twelfth, then come 27, 19 and the extra
                // action, followed by two zero flag words.
                DriverProfileScreenKt.DriverProfileContent(onBack, worlds, driverMainShellState.selectedWorld, onSelectWorld, onOpen20, onOpen21, onOpen22, onOpen23, onOpen24, onOpen25,
                        onOpen26, (Function0) this.primary, onOpen27, onOpen19, onExtra, composer, 0, 0);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) scopeArg;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) entryArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                androidx.car.app.i_2.x((Number) changedArg, composable, "$this$composable", entry, "it");
                // The verification callback and the action callback are built in this group; the
                // context action gets its own group after it.
                composer.startReplaceGroup(-687935252);
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.state;
                boolean stateChanged = composer.changed(mutableState);
                androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) this.secondary;
                // Plain | rather than || makes every changed call run, so each comparison records
                // its slot even when an earlier one already reported a change.
                boolean statesChanged = stateChanged | composer.changed(secondState);
                androidx.navigation.NavHostController controller = this.navController;
                // A change in any of the two states or the controller instance rebuilds the
                // PhoneVerificationCallback.
                boolean anyChanged = statesChanged | composer.changedInstance(controller);
                Object rememberedVerification = composer.rememberedValue();
                Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                // primary is given to both PhoneVerificationCallback and ActionCallback.
                androidx.compose.runtime.MutableState thirdState = (androidx.compose.runtime.MutableState) this.primary;
                if (anyChanged || rememberedVerification == emptyMarker) {
                    rememberedVerification = new PhoneVerificationCallback(controller, mutableState, secondState, thirdState);
                    composer.updateRememberedValue(rememberedVerification);
                }
                Function3 onVerify = (Function3) rememberedVerification;
                // The boolean that androidx.car.app.i_2.A returns for the controller gates the
                // rebuild of the ActionCallback, which is built with 16 as its first argument.
                boolean controllerChanged = androidx.car.app.i_2.A(composer, false, -687916093, controller);
                Object rememberedCallback = composer.rememberedValue();
                if (controllerChanged || rememberedCallback == emptyMarker) {
                    rememberedCallback = new ActionCallback(16, controller, thirdState);
                    composer.updateRememberedValue(rememberedCallback);
                }
                Function1 onAction = (Function1) rememberedCallback;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-687906185);
                // The Context is compared by identity; a new one rebuilds ContextActionLambda with
                // 4 as its second argument.
                Context context = (Context) this.extra;
                boolean contextChanged = composer.changedInstance(context);
                Object rememberedContextAction = composer.rememberedValue();
                if (contextChanged || rememberedContextAction == emptyMarker) {
                    rememberedContextAction = new ContextActionLambda(context, 4);
                    composer.updateRememberedValue(rememberedContextAction);
                }
                Function0 onContextAction = (Function0) rememberedContextAction;
                composer.endReplaceGroup();
                // The screen receives the Function3 verification callback, the Function1 action,
                // then the Function0 context action.
                PaymentUiKt.renderOtpVerificationScreen(onVerify, onAction, onContextAction, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
