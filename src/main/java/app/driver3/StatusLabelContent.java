/*
 * Draws from one MutableState in one of two forms chosen by mode. Mode 0 reads the state as a
 * Boolean and draws one of two icons; any other mode reads it as a String and draws it as text.
 * Both forms use the stored colour and skip the group when the low two change bits equal 2 and the
 * composer is skipping.
 */
package app.driver3;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import theme.ThemeLocal;
import modifiers.PaddingModifiers;
import material.MaterialText;
import material.Surface;
import font.FontWeight;
import ui.ModifierCompanion;
import app.driver.ui.DriverScreens;

public final class StatusLabelContent implements Function2 {
    public final int mode;
    public final long color;
    /**
     * The value type depends on mode: a Boolean for mode 0 and a String otherwise. A wrong type
     * throws ClassCastException at the cast, and a null Boolean throws NullPointerException.
     */
    public final MutableState valueState;

    public StatusLabelContent(long color, MutableState valueState, int mode) {
        this.mode = mode;
        this.color = color;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        State valueState = this.valueState;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Set activeStatuses = RideUiKt.activeStatuses;
                    // true selects ThemeLocal's icon and false selects PaddingModifiers' icon; no
                    // content description and no modifier are passed.
                    Surface.drawIcon(((Boolean) valueState.getValue()).booleanValue() ? ThemeLocal.getIcon() : PaddingModifiers.getIcon(), null, null, this.color, composer, 48, 4);
                }
                return Unit.INSTANCE;
            default:
                Composer labelComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && labelComposer.getSkipping()) {
                    labelComposer.skipToGroupEnd();
                } else {
                    // The text is drawn with b_2.l(8, 4) as its modifier, a size from
                    // packIntAsFloat(13) and labelWeight.
                    MaterialText.drawText((String) valueState.getValue(), androidx.compose.foundation.layout.b_2.l(ModifierCompanion.INSTANCE, 8, 4), this.color, DriverScreens.packIntAsFloat(13), null, FontWeight.labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, labelComposer, 199728, 0, 131024);
                }
                return Unit.INSTANCE;
        }
    }
}
