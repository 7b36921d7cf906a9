/*
 * Captures the arguments of one RideScreens.actionButton call so the call can be replayed later as
 * a two-argument function of a Composer and an Integer flags value. invoke forwards each stored
 * field unchanged, except the changed flags, which are adjusted first.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;

public final class ActionSlotLambda implements Function2 {
    /**
     * Flags recorded when the lambda was built. invoke sets their lowest bit before passing them
     * through updateChangedFlags, so a stored 4 goes in as 5.
     */
    public final int changed;
    public final int defaults;
    public final androidx.compose.ui.graphics.Shape style;
    public final lambdas.ComposableLambda slot;
    public final androidx.compose.material3.ButtonColors colors;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public ActionSlotLambda(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shapeSpec, androidx.compose.material3.ButtonColors textStyle, lambdas.ComposableLambda composableLambda, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = shapeSpec;
        this.colors = textStyle;
        this.slot = composableLambda;
        this.changed = changed;
        this.defaults = defaults;
    }
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int changedBits = ComposeUtils.updateChangedFlags(this.changed | 1);
        lambdas.ComposableLambda content = this.slot;
        app.driver.ui.RideScreens.actionButton(this.onClick, this.modifier, this.enabled, this.style, this.colors, content, composer, changedBits, this.defaults);
        return Unit.INSTANCE;
    }
}
