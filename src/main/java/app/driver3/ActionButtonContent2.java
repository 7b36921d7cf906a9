/*
 * Supplies four button bodies. Each one remembers a click callback and passes it to W1_2.h
 * together with a style from ChipStyles2. invoke receives the Composer and the changed flags,
 * picks a body by kind, and rebuilds the SelectionCallback only when content changes. Kind 0 uses
 * SelectionCallback code 10 with styleKeyH, kind 1 uses code 11 with styleKeyA, kind 2 uses code
 * 12 with styleKeyC, and any other kind uses code 13 with styleKeyE. All four bodies share the
 * captured content function, which is wrapped here and never called.
 */
package app.driver3;

import j0.W1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ActionButtonContent2 implements Function2 {

    /**
     * Picks the body in invoke. Any value other than 0, 1 and 2 falls to the default branch, so an
     * unknown kind still draws the styleKeyE button.
     */
    public final int kind;

    /**
     * Checked with changed() on every run that is not skipped and handed to the SelectionCallback.
     * A new content instance forces a fresh callback in that run.
     */
    public final Function1 content;

    public ActionButtonContent2(int i, Function1 function1) {
        this.kind = i;
        this.content = function1;
    }

    /**
     * Expects obj to be a Composer and obj2 to be a Number holding the changed flags; any other
     * type throws ClassCastException at the casts. Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer3 = (Composer) obj;
                // Skip when the changed flags report nothing new and the composer can skip.
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Each branch passes its own key to startReplaceGroup and ends its block with endReplaceGroup(). Keep
                    // the keys distinct and keep each startReplaceGroup matched by its endReplaceGroup().
                    composer3.startReplaceGroup(-1736559307);
                    boolean zChanged3 = composer3.changed(content);
                    Object objRememberedValue3 = composer3.rememberedValue();
                    // The callback is rebuilt only when changed(content) returns true or rememberedValue() returns the
                    // Composer.Empty marker. Otherwise the stored instance is reused, so it stays the same
                    // object while content is unchanged.
                    if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new SelectionCallback(10, content);
                        composer3.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 function03 = (Function0) objRememberedValue3;
                    composer3.endReplaceGroup();
                    W1_2.h(
                            function03,
                            null, false, null, null, null, null,
                            null, null,
                            ChipStyles2.styleKeyH,
                            composer3,
                            805306368, 510
                    );
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // Worked example: flags 2 or 6 give a masked value of 2, so the body is skipped
                // when the composer is skipping. Flags 0, 1 or 3 give 0, 1 or 3 and always run the
                // body.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-1736716595);
                    boolean zChanged2 = composer2.changed(content);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        // The integer passed to SelectionCallback differs per branch (10 to 13).
                        // Together with the style key below, it is what tells the four buttons
                        // apart.
                        objRememberedValue2 = new SelectionCallback(11, content);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 function02 = (Function0) objRememberedValue2;
                    composer2.endReplaceGroup();
                    // Only the callback and the style key vary between the branches; the remaining
                    // arguments are identical in all four calls.
                    W1_2.h(
                            function02,
                            null, false, null, null, null, null,
                            null, null,
                            ChipStyles2.styleKeyA,
                            composer2,
                            805306368, 510
                    );
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1736678662);
                    boolean zChanged = composer.changed(content);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new SelectionCallback(12, content);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    W1_2.h(
                            function0,
                            null, false, null, null, null, null,
                            null, null,
                            ChipStyles2.styleKeyC,
                            composer,
                            805306368, 510
                    );
                }
                return Unit.INSTANCE;
            // Covers kind 3 and every other value not matched above.
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    composer4.startReplaceGroup(-1736652531);
                    boolean zChanged4 = composer4.changed(content);
                    Object objRememberedValue4 = composer4.rememberedValue();
                    if (zChanged4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                        objRememberedValue4 = new SelectionCallback(13, content);
                        composer4.updateRememberedValue(objRememberedValue4);
                    }
                    Function0 function04 = (Function0) objRememberedValue4;
                    composer4.endReplaceGroup();
                    W1_2.h(
                            function04,
                            null, false, null, null, null, null,
                            null, null,
                            ChipStyles2.styleKeyE,
                            composer4,
                            805306368, 510
                    );
                }
                return Unit.INSTANCE;
        }
    }
}
