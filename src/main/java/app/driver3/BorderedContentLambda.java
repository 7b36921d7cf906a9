/*
 * Captures the arguments of a DriverMapKt.BorderedContent call so that it can be run again later
 * as a function of a Composer and an Integer. Each invoke replays the call with the stored values
 * and the composer it is given.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BorderedContentLambda implements Function2 {

    public final int changedFlags;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final float borderWidth;

    public final float cornerRadius;

    public BorderedContentLambda(float f, float f2, boolean z, androidx.compose.ui.Modifier modifier, int i) {
        this.borderWidth = f;
        this.cornerRadius = f2;
        this.enabled = z;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object maybeComposer, Object maybeInt) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)maybeComposer;
        ((Integer)maybeInt).getClass();
        // Bit 0 of the stored flags is forced on before the value goes through n0.b_2.t; for
        // example, stored 6 becomes 7.
        int updatedChangedFlags = n0.b_2.t(this.changedFlags | 1);
        DriverMapKt.BorderedContent(this.borderWidth, this.cornerRadius, this.enabled, this.modifier, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
