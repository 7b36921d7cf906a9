/*
 * Java entry point for the app's labelled outlined text field: e hands each argument in order to
 * AppTextFields.textField and keeps no state.
 */
package f0;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Shrunk holder of the app's labelled text field (e); see AppTextFields.textField. */
public final class e_2 {
    private e_2() {}

    /**
     * The two border colours arrive as long because Compose's Color is a value class, and Java
     * sees its packed value as a long.
     */
    public static void e(String value, Function1 onValueChange, String label, Modifier modifier, String hint,
            boolean enabled, boolean readOnly, boolean singleLine, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, long focusedBorderColor, long unfocusedBorderColor, Composer composer,
            int changed, int changed1, int defaults) {
        AppTextFields.textField(value, onValueChange, label, modifier, hint, enabled, readOnly, singleLine,
                keyboardOptions, keyboardActions, focusedBorderColor, unfocusedBorderColor, composer, changed, changed1,
                defaults);
    }
}
