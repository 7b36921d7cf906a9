/*
 * A composable slot that draws one of seven small styled elements in a single captured colour,
 * chosen by kind. Kinds 0 to 2 draw the same card with the colour at 40 percent alpha and differ
 * only in the ChipStyles2 key passed as content. Kinds 3 and 5 draw resource strings as text, kind
 * 4 draws an icon with a description, and any other kind draws a fixed label. Every branch first
 * checks whether the composer may skip.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import graphics.Color2;
import icons.DeviceInfo;
import material.MaterialCard;
import material.MaterialCard2;
import material.MaterialText;
import resources.StringResources;
import androidx.compose.runtime.Composer;
import app.driver.ui.DriverScreens;
import shapes.DpCompanion;
import text.FontWeight;
import androidx.compose.ui.Modifier;
import com.seltetix.driver.R;

public final class StyledSlotLambda implements Function2 {

    public final int kind;
    /**
     * A packed colour used as the card background after alpha, as the text colour or as the icon
     * tint, depending on kind.
     */
    public final long color;

    public StyledSlotLambda(int kind, long color) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        long color = this.color;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Drawing is skipped only when the low two bits of the flags are 2 and the
                // composer is skipping. For example, flags 2 may skip, while flags 1 always draw.
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The background is the captured colour with alpha 0.4, applied through
                    // Color2.withAlpha. The modifier chain starts from Modifier.Companion.
                    MaterialCard.render(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.b_2.m(Modifier.Companion, 0.0f, 12, 1), 40), 4), DpCompanion.shape, Color2.withAlpha(0.4f, color), 0L, 0.0f, 0.0f, null, ChipStyles2.styleKeyP, composer, 12582918, 120);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Identical to kind 0 except that it passes ChipStyles2.styleKeyR.
                    MaterialCard.render(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.b_2.m(Modifier.Companion, 0.0f, 12, 1), 40), 4), DpCompanion.shape, Color2.withAlpha(0.4f, color), 0L, 0.0f, 0.0f, null, ChipStyles2.styleKeyR, composer2, 12582918, 120);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Identical to kind 0 except that it passes ChipStyles2.styleKeyM.
                    MaterialCard.render(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.b_2.m(Modifier.Companion, 0.0f, 12, 1), 40), 4), DpCompanion.shape, Color2.withAlpha(0.4f, color), 0L, 0.0f, 0.0f, null, ChipStyles2.styleKeyM, composer3, 12582918, 120);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The text comes from the text_system string resource. The only styling passed
                    // is the captured colour and labelWeight.
                    MaterialText.render(StringResources.stringResource(R.string.text_system, composer4), null, color, 0L, null, FontWeight.labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 196608, 0, 131034);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // The icon from DeviceInfo.icon() is tinted with the captured colour and
                    // described with the button_clear string.
                    MaterialCard2.render(DeviceInfo.icon(), StringResources.stringResource(R.string.button_clear, composer5), null, color, composer5, 0, 4);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // The card_secure string is drawn with the captured colour, bodyWeight and a
                    // value that DriverScreens.packIntAsFloat packs from 12.
                    String label = StringResources.stringResource(R.string.card_secure, composer6);
                    long spacing = DriverScreens.packIntAsFloat(12);
                    androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.bodyWeight;
                    MaterialText.render(label, androidx.compose.foundation.layout.b_2.l(Modifier.Companion, 12, 5), color, spacing, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 199728, 0, 131024);
                }
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // A fixed, untranslated label drawn with badgeWeight and a value that
                    // DriverScreens.packFloatBits packs from 7.5.
                    MaterialText.render("CAPTAIN", androidx.compose.foundation.layout.b_2.l(Modifier.Companion, 7, 2), color, DriverScreens.packFloatBits(7.5f, 4294967296L), null, FontWeight.badgeWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 199734, 0, 131024);
                }
                return Unit.INSTANCE;
        }
    }
}
