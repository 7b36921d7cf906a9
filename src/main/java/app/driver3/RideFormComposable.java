/*
 * Holds the options list, label, display flags and three callbacks for
 * DriverScreens.DriverBottomBar, and draws the bar with them when invoked with a Composer. There
 * is a single behaviour with no kind switch. Nothing is stored beyond what the constructor
 * receives.
 */
package app.driver3;

import java.util.List;

import app.driver.ui.DriverScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RideFormComposable implements Function2 {
    /**
     * Four boolean fields sit at different positions. Because they share a type, reordering them
     * in the constructor or the call would not be caught by the compiler.
     */
    public final List $options;
    public final String $label;
    public final boolean $showIcon;
    public final boolean $showFocusAdjust;
    public final boolean $showRouteTypeSelector;
    public final Function1 $onEvent;
    public final Function0 $onCtaClick;
    public final Function0 $onCloseOverlay;
    public final boolean $showNavigationSheet;
    public final int $$changed;

    /**
     * Each parameter is stored directly with no checks, so a null list or callback reaches
     * DriverBottomBar as given.
     */
    public RideFormComposable(List options, String label, boolean showIcon, boolean showFocusAdjust, boolean showRouteTypeSelector, Function1 onEvent, Function0 onCtaClick, Function0 onCloseOverlay, boolean showNavigationSheet, int changed) {
        $options = options;
        $label = label;
        $showIcon = showIcon;
        $showFocusAdjust = showFocusAdjust;
        $showRouteTypeSelector = showRouteTypeSelector;
        $onEvent = onEvent;
        $onCtaClick = onCtaClick;
        $onCloseOverlay = onCloseOverlay;
        $showNavigationSheet = showNavigationSheet;
        $$changed = changed;
    }

    /**
     * Each invocation redraws from the same final fields. Only the Composer changes between calls,
     * so different content needs a new instance.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // The arguments follow constructor order, and only $$changed is altered, with bit 0 forced
        // on. The first argument must be an androidx.compose.runtime.Composer, or the cast above throws ClassCastException.
        DriverScreens.DriverBottomBar(
                $options,
                $label,
                $showIcon,
                $showFocusAdjust,
                $showRouteTypeSelector,
                $onEvent,
                $onCtaClick,
                $onCloseOverlay,
                $showNavigationSheet,
                composer,
                n0.b_2.t($$changed | 1)
        );
        // Unit.INSTANCE is returned because Function2 must return an Object, and drawing yields no
        // value.
        return Unit.INSTANCE;
    }
}
