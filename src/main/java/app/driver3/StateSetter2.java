/*
 * Writes one fixed value into a Compose MutableState, chosen by kind. The value is TRUE, FALSE,
 * null, the string "zaincash" or "qicard", the Integer 0 or 1, or SettingKind.Country or Language.
 * Each call overwrites the state without reading it first, so repeated calls leave the same value.
 * Kinds 7 to 10 also read RideUiKt.activeStatuses before the write, which makes RideUiKt
 * initialise if it has not yet.
 */
package app.driver3;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter2 implements Function0 {
    /**
     * Kinds 0 to 28 each have their own value; any other int, negative or above 28, writes
     * SettingKind.Language.
     */
    public final int kind;
    /**
     * The state is untyped, so it takes whatever the kind writes; a Boolean state given kind 14
     * would end up holding a String.
     */
    public final androidx.compose.runtime.MutableState state;

    public StateSetter2(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState state = this.state;
        switch (this.kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // Storing null clears the state, so anything reading it must accept null.
                state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                // Reading the static field makes RideUiKt initialise, if it has not yet, before
                // the write.
                Set set = RideUiKt.activeStatuses;
                state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                Set s = RideUiKt.activeStatuses;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                Set s2 = RideUiKt.activeStatuses;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                Set s3 = RideUiKt.activeStatuses;
                state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                // The strings in this case and in case 15 are stored exactly as written.
                state.setValue("zaincash");
                return Unit.INSTANCE;
            case 15:
                state.setValue("qicard");
                return Unit.INSTANCE;
            case 16:
                state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                // The 0 is autoboxed to Integer, and case 21 stores Integer 1 in the same way.
                state.setValue(0);
                return Unit.INSTANCE;
            case 21:
                state.setValue(1);
                return Unit.INSTANCE;
            case 22:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                state.setValue(null);
                return Unit.INSTANCE;
            case 26:
                state.setValue(null);
                return Unit.INSTANCE;
            case 27:
                state.setValue(null);
                return Unit.INSTANCE;
            case 28:
                // Only Country, here, and Language, in the default branch, are ever stored; Theme
                // is never written.
                state.setValue(SettingKind.Country);
                return Unit.INSTANCE;
            default:
                state.setValue(SettingKind.Language);
                return Unit.INSTANCE;
        }
    }
}
