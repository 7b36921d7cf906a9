/*
 * Restart body that redraws one of two items with the same captured label, enabled flag, modifier
 * and click handler. Kind 0 draws DateScreens.LabeledItem and any other kind draws
 * EarningsComponentsKt.TabItem. changedFlags is passed through b_2.t with its lowest bit set, and
 * the incoming flags argument is only checked to be a Number.
 */
package app.driver3;

import app.ui.common.DateScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import n0.b_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LabeledFieldContent implements Function2 {

    public final int kind;

    public final String label;

    public final boolean enabled;

    public final Modifier modifier;

    public final Function0 onClick;

    public final int changedFlags;

    /**
     * The fifth argument is changedFlags and the sixth is kind. Mixing them up picks the other
     * item and sends the wrong flags.
     */
    public LabeledFieldContent(String str, boolean z, Modifier modifier, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.enabled = z;
        this.modifier = modifier;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                DateScreens.LabeledItem(
                        label,
                        enabled,
                        modifier,
                        onClick,
                        composer,
                        b_2.t(changedFlags | 1)
                );
                return Unit.INSTANCE;
            // Every kind other than 0, not only 1, draws the TabItem.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                EarningsComponentsKt.TabItem(
                        label,
                        enabled,
                        modifier,
                        onClick,
                        composer2,
                        b_2.t(changedFlags | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
