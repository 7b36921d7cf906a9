/*
 * Composable slot body with four modes that share three untyped fields, first, second and third,
 * whose meaning depends on mode. Mode 0 shows a text or an icon; mode 1, mode 2 and the default
 * mode each call j0.x_2.c with a title slot, an icon slot and colours from j0.I2_2.b over
 * ThemeColors.getTopBarColor(), and the default mode also fills an actions slot. Each field is
 * cast to the type its mode expects only when invoke runs, so a mismatched construction fails
 * then, with a ClassCastException.
 */
package app.driver3;

import app.theme.ThemeColors;
import app.ui.content.ComposableContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotContent implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Mode 0 prefers the text: if text is non-null the icon is not shown, even when one is given.
     */
    public SlotContent(androidx.compose.ui.graphics.vector.ImageVector icon, String text, String iconDescription) {
        mode = 0;
        this.first = text;
        this.second = icon;
        this.third = iconDescription;
    }

    /**
     * The caller picks mode and must match the field types to it, as read in case 2 and the
     * default case, where first must be a ThemeColors. Passing mode 0 or 1 here fails at invoke,
     * since those modes cast first to String.
     */
    public SlotContent(ThemeColors colors, Object third, Object second, int mode) {
        this.mode = mode;
        this.first = colors;
        this.third = third;
        this.second = second;
    }

    /**
     * Puts the colours in third, unlike the general constructor, because mode 1 reads its
     * getTopBarColor value from third.
     */
    public SlotContent(ThemeColors colors, String title, Function0 onIconClick) {
        mode = 1;
        this.third = colors;
        this.first = title;
        this.second = onIconClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit;
        final Object third = this.third;
        final Object first = this.first;
        final Object second = this.second;
        switch (mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (first != null) {
                    composer.startReplaceGroup(314247302);
                    androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composer.consume(j0.L2_2.a)).getLabelLarge();
                    // The text gets the labelLarge style from the Typography read from j0.L2_2.a,
                    // together with n1.z_2.w as its FontWeight.
                    androidx.compose.ui.text.font.FontWeight fontWeight = n1.z_2.w;
                    j0.B2_2.b((String) first, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, textStyle, composer, 196608, 0, 65502);
                    composer.endReplaceGroup();
                } else if (second != null) {
                    composer.startReplaceGroup(314447314);
                    // third is cast to String and may be null, in which case the icon is passed
                    // with a null description.
                    j0.u0_2.b((androidx.compose.ui.graphics.vector.ImageVector) second, (String) third, null, 0L, composer, 0, 12);
                    composer.endReplaceGroup();
                } else {
                    // An empty group still opens and closes when both first and second are null,
                    // so each of the three outcomes has a group of its own.
                    composer.startReplaceGroup(314577049);
                    composer.endReplaceGroup();
                }
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The fixed values 12 and 5 are passed to ComposableContent and ContentLambda2
                    // along with the title and the click callback.
                    v0.b_2 titleContent = v0.h_2.d(1460861767, new ComposableContent((String) first, 12),
                            composer2);
                    v0.b_2 iconContent = v0.h_2.d(644814537, new ContentLambda2((Function0) second, 5), composer2);
                    float barDefault = j0.I2_2.a;
                    j0.x_2.c(titleContent, null, iconContent, null, 0.0f, null,
                            j0.I2_2.b(((ThemeColors) third).getTopBarColor(), composer2), composer2, 390, 186);
                }
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                // Reads the colours from first, an androidx.compose.ui.hapticfeedback.HapticFeedback from third and a callback from second.
                // The title is the fixed ChipStyles.chipSelected.
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    v0.b_2 titleContent = ChipStyles.chipSelected;
                    v0.b_2 iconContent = v0.h_2.d(1451512289,
                            new SupportScreenLambda(5, (androidx.compose.ui.hapticfeedback.HapticFeedback) third, (Function0) second), composer3);
                    float barDefault = j0.I2_2.a;
                    j0.x_2.c(titleContent, null, iconContent, null, 0.0f, null,
                            j0.I2_2.b(((ThemeColors) first).getTopBarColor(), composer3), composer3, 390, 186);
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The title is the fixed RideComposables.topBarTitle; third becomes the icon
                    // callback and the MutableState in second feeds a DriverScreenContent actions
                    // slot, the slot that modes 1 and 2 leave empty.
                    v0.b_2 titleContent = RideComposables.topBarTitle;
                    final Function0 onIconClick = (Function0) third;
                    v0.b_2 iconContent = v0.h_2.d(-1522447551, new ContentLambda2(onIconClick, 20), composer4);
                    final androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) second;
                    v0.b_2 actionsContent = v0.h_2.d(104182584, new DriverScreenContent(10, state), composer4);
                    float barDefault = j0.I2_2.a;
                    j0.x_2.c(titleContent, null, iconContent, actionsContent, 0.0f, null,
                            j0.I2_2.b(((ThemeColors) first).getTopBarColor(), composer4), composer4, 3462, 178);
                }
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
