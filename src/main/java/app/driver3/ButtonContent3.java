/*
 * Draws a tinted icon with a clickable, bordered background as a Compose content lambda. The click
 * action is a SubmitEventAction built from the clipboard manager and label, and it is remembered
 * in the composer so it is rebuilt only when either input changes. The two branches differ only in
 * their replace-group key and in the kind given to SubmitEventAction: 0 for kind 0, and 1 for any
 * other kind. When the caller's flags report no change and the composer is skipping, nothing is
 * drawn and the group is skipped.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent3 implements Function2 {
    /**
     * kind selects the branch in invoke: 0 takes the first branch and every other value the
     * default. It is not passed on itself; the branches hand SubmitEventAction the literal 0 or 1.
     */
    public final int kind;
    /**
     * This is compared by instance through changedInstance, so a new manager object forces a new
     * remembered action even if it behaves the same.
     */
    public final androidx.compose.ui.platform.ClipboardManager dismissState;
    /**
     * This is compared with composer.changed, so a label equal to the previous one keeps the
     * remembered action.
     */
    public final String label;

    public ButtonContent3(androidx.compose.ui.platform.ClipboardManager dismissState, String label, int kind) {
        this.kind = kind;
        this.dismissState = dismissState;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                // The body runs unless the low two bits of the second argument equal 2 and
                // composer.getSkipping() returns true. For example 6 & 3 = 2, while 5 & 3 = 1.
                if ((((Number) p2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = L1.d_2.F();
                    // Each theme colour is found by consuming j0.P_2.a from the composer and
                    // taking one role from the resulting ColorScheme.
                    long untintedSurface = j0.Schemes.onSurfaceVariant((androidx.compose.material3.ColorScheme) composer.consume(j0.P_2.a));
                    // The modifier chain uses the primary colour with factor 0.08f, outlineVariant
                    // with 0.55f, the shape value X.f_2.a twice, and the numbers 1 and 8.
                    androidx.compose.ui.Modifier m = androidx.compose.foundation.layout.b_2.k(N4.e_2.c(androidx.compose.foundation.a_2.b(z0.o_2.a, G0.r_2.c(0.08f, j0.Schemes.primary((androidx.compose.material3.ColorScheme) composer.consume(j0.P_2.a))), X.f_2.a), 1, G0.r_2.c(0.55f, j0.Schemes.outlineVariant((androidx.compose.material3.ColorScheme) composer.consume(j0.P_2.a))), X.f_2.a), 8);
                    // The group key differs per branch (-386422273 here, -386377313 below), so
                    // each branch keeps its remembered action in its own group.
                    composer.startReplaceGroup(-386422273);
                    boolean changedDismissState = composer.changedInstance(this.dismissState);
                    // A bitwise | is used instead of || so both change checks always run, because
                    // each check records its input in the composer's slots.
                    boolean changed = changedDismissState | composer.changed(this.label);
                    Object composableValue = composer.rememberedValue();
                    // Reuse the remembered click action unless its inputs changed
                    if (changed || composableValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The default branch builds the same action, but with kind 1.
                        composableValue = new SubmitEventAction(this.dismissState, this.label, 0);
                        composer.updateRememberedValue(composableValue);
                    }
                    composer.endReplaceGroup();
                    // The remembered action becomes the click callback; 48 and 0 are passed
                    // through unchanged.
                    j0.u0_2.b(icon, null, androidx.compose.foundation.d_2.c(m, false, null, (Function0) composableValue, 7), untintedSurface, composer, 48, 0);
                } else {
                    // This is reached only when the flag bits equal 2 and the composer is
                    // skipping, so the content emitted last time is kept.
                    composer.skipToGroupEnd();
                }
                Unit u = Unit.INSTANCE;
                return u;
            }
            // This is identical to case 0 apart from the group key and the SubmitEventAction kind.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = L1.d_2.F();
                    long untintedSurface = j0.Schemes.onSurfaceVariant((androidx.compose.material3.ColorScheme) composer.consume(j0.P_2.a));
                    androidx.compose.ui.Modifier m = androidx.compose.foundation.layout.b_2.k(N4.e_2.c(androidx.compose.foundation.a_2.b(z0.o_2.a, G0.r_2.c(0.08f, j0.Schemes.primary((androidx.compose.material3.ColorScheme) composer.consume(j0.P_2.a))), X.f_2.a), 1, G0.r_2.c(0.55f, j0.Schemes.outlineVariant((androidx.compose.material3.ColorScheme) composer.consume(j0.P_2.a))), X.f_2.a), 8);
                    composer.startReplaceGroup(-386377313);
                    boolean changedDismissState = composer.changedInstance(this.dismissState);
                    boolean changed = changedDismissState | composer.changed(this.label);
                    Object composableValue = composer.rememberedValue();
                    if (changed || composableValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        composableValue = new SubmitEventAction(this.dismissState, this.label, 1);
                        composer.updateRememberedValue(composableValue);
                    }
                    composer.endReplaceGroup();
                    j0.u0_2.b(icon, null, androidx.compose.foundation.d_2.c(m, false, null, (Function0) composableValue, 7), untintedSurface, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                Unit u = Unit.INSTANCE;
                return u;
            }
        }
    }
}
