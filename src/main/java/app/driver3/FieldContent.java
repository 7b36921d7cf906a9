/*
 * Captures the arguments of a call to f0.f_2.m and replays that call when invoked with a Composer.
 * Every captured value is forwarded in constructor order, the changed flags are adjusted, and the
 * default mask is passed through unchanged.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldContent implements Function2 {
    /**
     * ORed with 1 and passed through n0.b_2.t on each invocation; the stored value itself never
     * changes.
     */
    public final int $$changed;
    public final int $$default;
    /**
     * Each field holds its declared type, whatever its name: $colors is a ButtonElevation, $shape
     * a ButtonColors, $textStyle a Shape, $contentPadding a BorderStroke and $interaction a
     * PaddingValues. The constructor and the call keep this pairing, so reorder both together.
     */
    public final androidx.compose.material3.ButtonElevation $colors;
    public final androidx.compose.foundation.BorderStroke $contentPadding;
    public final boolean $enabled;
    public final androidx.compose.foundation.layout.PaddingValues $interaction;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0<Unit> $onClick;
    public final androidx.compose.material3.ButtonColors $shape;
    public final v0.b_2 $style;
    public final androidx.compose.ui.graphics.Shape $textStyle;

    public FieldContent(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean z, androidx.compose.material3.ButtonColors shape, androidx.compose.material3.ButtonElevation colors, androidx.compose.ui.graphics.Shape textStyle, androidx.compose.foundation.BorderStroke contentPadding, androidx.compose.foundation.layout.PaddingValues interaction, v0.b_2 style, int i, int i2) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$shape = shape;
        this.$colors = colors;
        this.$textStyle = textStyle;
        this.$contentPadding = contentPadding;
        this.$interaction = interaction;
        this.$style = style;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The second argument must be an Integer: it is unboxed and discarded, and any other type
        // throws ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) value2).intValue();
        int iUpdateChangedFlags = n0.b_2.t(this.$$changed | 1);
        v0.b_2 composableLambda = this.$style;
        int i = this.$$default;
        // Argument order mirrors the constructor, so $shape goes in the fourth slot and $colors in
        // the fifth.
        f0.f_2.m(this.$onClick, this.$modifier, this.$enabled, this.$shape, this.$colors, this.$textStyle, this.$contentPadding, this.$interaction, composableLambda, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
