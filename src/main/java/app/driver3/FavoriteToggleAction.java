/*
 * A tap handler that passes the haptic feedback handle and 9 to Haptics.perform, then replaces the
 * city set held in Compose state. The new set is computed from the current set and the key, with
 * the computation chosen by whether the key will be selected, and the result is saved through
 * CityPreferences.
 */
package app.driver3;

import android.content.Context;

import app.ui.CityPreferences;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteToggleAction implements Function0 {
    public final androidx.compose.ui.hapticfeedback.HapticFeedback $keyboardController;
    /**
     * Captured at construction, so one instance always takes the same branch; it does not check
     * the current set to decide.
     */
    public final boolean $willBeSelected;
    public final String $key;
    public final Context $context;
    public final androidx.compose.runtime.MutableState $yourCities$delegate;

    public FavoriteToggleAction(androidx.compose.ui.hapticfeedback.HapticFeedback keyboardController, boolean z, String str, Context context, androidx.compose.runtime.MutableState mutableState) {
        this.$keyboardController = keyboardController;
        this.$willBeSelected = z;
        this.$key = str;
        this.$context = context;
        this.$yourCities$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        O0.Haptics.perform($keyboardController, 9);
        androidx.compose.runtime.MutableState mutableState = this.$yourCities$delegate;
        boolean z = this.$willBeSelected;
        String str = this.$key;
        // Add or remove the city, then persist the new selection.
        mutableState.setValue(z ? w7.k.U((Set) mutableState.getValue(), str) : w7.k.W((Set) mutableState.getValue(), str));
        // Reads the value back from the state rather than reusing the computed set, so what gets
        // saved is what the state now holds.
        Set value = (Set) mutableState.getValue();
        CityPreferences.saveDestinationCities(this.$context, value);
        return Unit.INSTANCE;
    }
}
