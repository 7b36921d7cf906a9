/*
 * Writes a fixed or derived value into one captured MutableState when invoked, with the value
 * chosen by variant. Most variants write a Boolean. Others write SettingKind.Theme, a string, an
 * incremented count or a negated flag, so the state passed in must hold the type its variant
 * writes.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction2 implements Function0 {
    // Selects which value is written into the state.
    public final int variant;
    /**
     * Shared by every branch; variants 3, 4 and 7 also read it through DriverMapKt2 before
     * writing.
     */
    public final androidx.compose.runtime.MutableState state;

    public ToggleAction2(int i, androidx.compose.runtime.MutableState state) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState state = this.state;
        // Variants 1, 5, 8, 9, 16, 19, 20, 21, 26 and 27 write TRUE. Variants 2, 6, 10 to 14, 17,
        // 18, 24, 25 and 28, and any value outside 0 to 28, write FALSE.
        switch (this.variant) {
            case 0:
                state.setValue(SettingKind.Theme);
                return Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // Writes one more than getUnreadCount returns; for example, a result of 4 stores
                // 5. The read and the write are separate calls on the same state.
                state.setValue(DriverMapKt2.getUnreadCount(state) + 1);
                return Unit.INSTANCE;
            case 4:
                // Stores the opposite of what isHotspotsEnabled reports for this state; variant 7
                // does the same.
                state.setValue(!DriverMapKt2.isHotspotsEnabled(state));
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                state.setValue(!DriverMapKt2.isHotspotsEnabled(state));
                return Unit.INSTANCE;
            case 8:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                // Stores an empty string, unlike the Boolean branches around it.
                state.setValue("");
                return Unit.INSTANCE;
            case 16:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                // Variants 22 and 23 each store a different fixed string literal.
                state.setValue("zaincash");
                return Unit.INSTANCE;
            case 23:
                state.setValue("superqi");
                return Unit.INSTANCE;
            case 24:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27: {
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 28:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Also reached for negative variants; writes FALSE, like 28.
            default:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
