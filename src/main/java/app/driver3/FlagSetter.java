/*
 * A zero-argument callback that writes one Boolean Compose state chosen at construction, with the
 * write picked by kind: kinds 0 to 4 and any unlisted kind set it to false, kinds 5 to 7 set it to
 * true, and kind 8 flips the current value.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    /**
     * Values 0 to 8 have explicit cases; anything else, including negatives, falls to the default
     * branch that writes false.
     */
    public final int kind;
    public final androidx.compose.runtime.MutableState $submissionCooldown$delegate;

    public FlagSetter(int i, androidx.compose.runtime.MutableState mutableState) {
        this.kind = i;
        this.$submissionCooldown$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState = this.$submissionCooldown$delegate;
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                {
                    // Reading the field makes sure the screen class is initialized.
                    int stable = RideOfferScreen.stableFlags;
                    // Unboxes the current value, so the state must already hold a non-null
                    // Boolean; for example false becomes true and a second call restores false.
                    mutableState.setValue(!(Boolean) mutableState.getValue());
                    return Unit.INSTANCE;
                }
            default:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
