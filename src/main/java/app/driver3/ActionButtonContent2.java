package app.driver3;

import j0.W1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import n0.l_2;
import n0.p_2;

/**
 * Composable body for one of four action buttons. kind picks the chip style and the
 * SelectionCallback kind, and content is handed to that callback unchanged.
 */
public final class ActionButtonContent2 implements Function2 {

    public final int kind;

    public final Function1 content;

    public ActionButtonContent2(int i, Function1 function1) {
        this.kind = i;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 1 and 2 use SelectionCallback kinds 10, 11 and 12 with styles H, A and C. Any
        // other kind falls through to 13 with style E.
        switch (kind) {
            case 0:
                p_2 composer3 = (p_2) obj;
                // Skip when the changed flags report nothing new and the composer can skip.
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.C()) {
                    composer3.S();
                } else {
                    // Each branch passes its own key to X and ends its block with q(false). Keep
                    // the keys distinct and keep each X matched by its q.
                    composer3.X(-1736559307);
                    boolean zChanged3 = composer3.h(content);
                    Object objRememberedValue3 = composer3.M();
                    // The callback is rebuilt only when h(content) returns true or M() returns the
                    // l_2.a marker. Otherwise the stored instance is reused, so it stays the same
                    // object while content is unchanged.
                    if (zChanged3 || objRememberedValue3 == l_2.a) {
                        objRememberedValue3 = new SelectionCallback(10, content);
                        composer3.i0(objRememberedValue3);
                    }
                    Function0 function03 = (Function0) objRememberedValue3;
                    composer3.q(false);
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
                p_2 composer2 = (p_2) obj;
                // This is the same test as in kind 0. With flags 6, 6 & 3 = 2, so the body may be
                // skipped. With flags 7, 7 & 3 = 3, so it always runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.S();
                } else {
                    composer2.X(-1736716595);
                    boolean zChanged2 = composer2.h(content);
                    Object objRememberedValue2 = composer2.M();
                    if (zChanged2 || objRememberedValue2 == l_2.a) {
                        objRememberedValue2 = new SelectionCallback(11, content);
                        composer2.i0(objRememberedValue2);
                    }
                    Function0 function02 = (Function0) objRememberedValue2;
                    composer2.q(false);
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
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    composer.X(-1736678662);
                    boolean zChanged = composer.h(content);
                    Object objRememberedValue = composer.M();
                    if (zChanged || objRememberedValue == l_2.a) {
                        objRememberedValue = new SelectionCallback(12, content);
                        composer.i0(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    composer.q(false);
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
            default:
                p_2 composer4 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.C()) {
                    composer4.S();
                } else {
                    composer4.X(-1736652531);
                    boolean zChanged4 = composer4.h(content);
                    Object objRememberedValue4 = composer4.M();
                    if (zChanged4 || objRememberedValue4 == l_2.a) {
                        objRememberedValue4 = new SelectionCallback(13, content);
                        composer4.i0(objRememberedValue4);
                    }
                    Function0 function04 = (Function0) objRememberedValue4;
                    composer4.q(false);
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
