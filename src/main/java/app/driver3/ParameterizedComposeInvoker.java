/*
 * Captures every argument of DriverUiHelpers.ConfirmDialog (four strings, confirm and dismiss
 * callbacks, an ImageVector, an enabled flag and a change mask) and draws the dialog again when
 * invoked with a Composer and an Integer.
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParameterizedComposeInvoker implements Function2 {

    public final String title;
    public final String message;
    public final String confirmText;
    public final String dismissText;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final boolean enabled;
    /**
     * Change mask; invoke sets its lowest bit before n0.b_2.t, so 0 becomes 1.
     */
    public final int transitionFlag;

    public ParameterizedComposeInvoker(String title, String message, String confirmText, String dismissText,
                                       Function0 onConfirm, Function0 onDismiss,
                                       androidx.compose.ui.graphics.vector.ImageVector icon, boolean enabled, int transitionFlag) {
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.icon = icon;
        this.enabled = enabled;
        this.transitionFlag = transitionFlag;
    }

    /**
     * The Integer argument is cast and null-checked with getClass, but its value is never read.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();

        int mask = n0.b_2.t(transitionFlag | 1);

        // Arguments are passed by position. confirmText and dismissText share a type, as do
        // onConfirm and onDismiss, so swapping either pair still compiles but mislabels or
        // miswires the dialog.
        DriverUiHelpers.ConfirmDialog(
                title,
                message,
                confirmText,
                dismissText,
                onConfirm,
                onDismiss,
                icon,
                enabled,
                composer,
                mask);

        return Unit.INSTANCE;
    }
}
