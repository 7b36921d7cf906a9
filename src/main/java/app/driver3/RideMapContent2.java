/*
 * Composable body that draws a single card whose inner content is a PhoneInputContent built from
 * most of the stored fields. The card gets a rounded shape of 18, the card colour of the stored
 * ThemeColors, zero elevation, topPadding as a further argument and a BorderStroke made from
 * bottomPadding and containerColor. The nested content receives the other colours, the enabled
 * flag, the Context, the content callback, the expanded flag and all five MutableState holders,
 * which are not read here.
 */
package app.driver3;

import android.content.Context;

import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RideMapContent2 implements Function2 {
    public final ThemeColors scaffoldState;
    public final boolean expanded;
    public final Function3 content;
    public final long iconTint;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long shadowColor;
    public final long textColor;
    public final boolean enabled;
    public final long accentColor;
    public final Context context;
    public final float topPadding;
    public final float bottomPadding;
    public final androidx.compose.runtime.MutableState expandedState;
    public final androidx.compose.runtime.MutableState inputState;
    public final androidx.compose.runtime.MutableState errorState;
    public final androidx.compose.runtime.MutableState errorMessageState;
    public final androidx.compose.runtime.MutableState rideState;

    /**
     * Parameter order differs from the field list and seven of the parameters are long colour
     * values, so a swapped pair at a call site compiles but sends each value to the wrong place.
     */
    public RideMapContent2(ThemeColors scaffoldState, float topPadding, float bottomPadding, long containerColor,
            long contentColor, long borderColor, long shadowColor, boolean enabled, Context context,
            Function3 content, boolean expanded, long iconTint, androidx.compose.runtime.MutableState expandedState, long textColor,
            androidx.compose.runtime.MutableState inputState, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState errorMessageState, androidx.compose.runtime.MutableState rideState,
            long accentColor) {
        this.scaffoldState = scaffoldState;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.enabled = enabled;
        this.context = context;
        this.content = content;
        this.expanded = expanded;
        this.iconTint = iconTint;
        this.expandedState = expandedState;
        this.textColor = textColor;
        this.inputState = inputState;
        this.errorState = errorState;
        this.errorMessageState = errorMessageState;
        this.rideState = rideState;
        this.accentColor = accentColor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Example: changed = 6 gives 6 & 3 = 2. If composer.getSkipping() is also true, only composer.skipToGroupEnd()
        // runs and no card is built.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.c(z0.o_2.a, 1.0f), 60);
            // The shape comes from X.f_2.b(18) and is typed as RoundedCornerShape; the 18 is
            // fixed, not taken from a field.
            androidx.compose.foundation.shape.RoundedCornerShape shape = X.f_2.b(18);
            ThemeColors themeColors = this.scaffoldState;
            float elevation = 0;
            // The border takes bottomPadding as its first argument and containerColor as its
            // second, so in this class these two fields affect only the border.
            androidx.compose.foundation.BorderStroke border = Q0.c_2.a(this.bottomPadding, this.containerColor);
            androidx.compose.runtime.MutableState rideState = this.rideState;
            androidx.compose.runtime.MutableState errorMessageState = this.errorMessageState;
            androidx.compose.runtime.MutableState errorState = this.errorState;
            long accentColor = this.accentColor;
            long contentColor = this.contentColor;
            long borderColor = this.borderColor;
            long shadowColor = this.shadowColor;
            boolean enabled = this.enabled;
            Context context = this.context;
            Function3 content = this.content;
            boolean expanded = this.expanded;
            long iconTint = this.iconTint;
            androidx.compose.runtime.MutableState expandedState = this.expandedState;
            long textColor = this.textColor;
            // A new PhoneInputContent is created on every pass that is not skipped and handed with
            // the fixed integer -938494840 and the composer to v0.h_2.d, whose result fills the
            // card.
            kotlin.jvm.functions.Function2 cardContent = v0.h_2.d(-938494840, new PhoneInputContent(contentColor, borderColor, shadowColor,
                    enabled, context, content, expanded, iconTint, expandedState, textColor, this.inputState,
                    errorState, errorMessageState, rideState, accentColor), composer);
            // ThemeColors.getCardColor() is read each time the card is drawn, so a new ThemeColors
            // instance takes effect on the next pass that is not skipped.
            j0.q2_2.a(modifier, shape, themeColors.getCardColor(), 0L, elevation, this.topPadding, border, cardContent,
                    composer, 12607494, 8);
        }
        return Unit.INSTANCE;
    }
}
