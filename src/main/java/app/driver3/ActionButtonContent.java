/*
 * Draws one of three action controls into the Compose Composer given as the first argument, picked
 * by variant. Each branch first checks the int flags in the second argument and may skip.
 * Otherwise it remembers a ClickLambda built from the captured onClick and acknowledged state, and
 * reuses it until onClick changes. Variant 0 hands that lambda, with ChipStyles2.styleKeyN, to
 * j0.W1_2.h. Variant 1 and every other value read the action_got_it string and pass it, the lambda
 * and ButtonVariant.Primary to C.a_2.a.
 */
package app.driver3;

import app.ui.content.ButtonVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.seltetix.driver.R;

public final class ActionButtonContent implements Function2 {
    public final int variant;
    /**
     * Never read here; it is only forwarded into each ClickLambda built below.
     */
    public final androidx.compose.runtime.MutableState $acknowledged;
    public final Function0<Unit> $onClick;

    /**
     * The branch number comes last, after the two captured values; all three are stored as given.
     */
    public ActionButtonContent(Function0 onClick, androidx.compose.runtime.MutableState acknowledged, int i) {
        this.variant = i;
        this.$onClick = onClick;
        this.$acknowledged = acknowledged;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Only 0 and 1 are matched explicitly; any other variant, negative ones included, runs the
        // default branch.
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer) value;
                // Renders unless the low two bits of the flags equal 2 and getSkipping() is true; in that
                // case only skipToGroupEnd() is called.
                if ((((Number) value2).intValue() & 3) != 2 || !composer0.getSkipping()) {
                    // Each startReplaceGroup call here is closed by endReplaceGroup() on the same path; keep them paired
                    // when adding branches.
                    composer0.startReplaceGroup(599365160);
                    Function0<Unit> function00 = this.$onClick;
                    // changed(onClick) compares against the value recorded at this slot in the
                    // previous composition. A new onClick instance therefore forces a fresh
                    // ClickLambda, while a different acknowledged object alone does not.
                    boolean zChanged0 = composer0.changed(function00);
                    Object objRememberedValue0 = composer0.rememberedValue();
                    // A new ClickLambda is built and stored through updateRememberedValue only when changed(onClick) is
                    // true or rememberedValue() returns Composer.Empty; otherwise the object from rememberedValue() is reused.
                    if (zChanged0 || objRememberedValue0 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objRememberedValue0 = new ClickLambda(function00, this.$acknowledged, 1);
                        composer0.updateRememberedValue(objRememberedValue0);
                    }
                    composer0.endReplaceGroup();
                    // The lambda passed is the remembered one, so while onClick stays the same,
                    // the same object reaches j0.W1_2.h across recompositions.
                    j0.W1_2.h((Function0) objRememberedValue0, null, false, null, null, null, null, null, null, ChipStyles2.styleKeyN, composer0, 805306368, 510);
                } else {
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                // Same skip test as variant 0: with flags 7, 7 & 3 is 3, so this branch renders
                // even when the composer reports skipping.
                if ((((Number) value2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The label is read before startReplaceGroup, so it sits outside the replace
                    // group that holds the remembered lambda.
                    String strStringResource = d8.b_2.D(R.string.action_got_it, composer);
                    // Each branch uses its own group key, so the lambdas remembered by variant 0,
                    // variant 1 and the default branch live in distinct groups.
                    composer.startReplaceGroup(-246693948);
                    Function0<Unit> function0 = this.$onClick;
                    boolean zChanged = composer.changed(function0);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChanged || objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // This branch differs from the default one only in this third argument, 3
                        // instead of 5, and in its group key.
                        objRememberedValue = new ClickLambda(function0, this.$acknowledged, 3);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    composer.endReplaceGroup();
                    C.a_2.a(strStringResource, (Function0) objRememberedValue, null, false, false, ButtonVariant.Primary, 42, null, null, null, null, null, null, composer, 1769472, 0, 8092);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) value;
                if ((((Number) value2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    String strStringResource2 = d8.b_2.D(R.string.action_got_it, composer2);
                    composer2.startReplaceGroup(-1038276536);
                    Function0<Unit> function02 = this.$onClick;
                    boolean zChanged2 = composer2.changed(function02);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new ClickLambda(function02, this.$acknowledged, 5);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    composer2.endReplaceGroup();
                    // Same call as variant 1; only the label and the remembered lambda can vary
                    // between compositions.
                    C.a_2.a(strStringResource2, (Function0) objRememberedValue2, null, false, false, ButtonVariant.Primary, 42, null, null, null, null, null, null, composer2, 1769472, 0, 8092);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
