/*
 * Callback that replays one DetailRow.InfoRow call with three strings, an ImageVector, a colour
 * and a content description, using the Composer from its first argument.
 */
package app.driver3;

import app.ui.details.DetailRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RideTextContent implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    /**
     * Holds an ImageVector, passed as the fourth argument of InfoRow.
     */
    public final androidx.compose.ui.graphics.vector.ImageVector textStyle;
    public final long textColor;
    public final String contentDescription;
    public final int changedFlags;

    /**
     * Arguments are stored as given, with no null checks on the strings or the ImageVector.
     */
    public RideTextContent(String primaryText, String secondaryText, String tertiaryText, androidx.compose.ui.graphics.vector.ImageVector textStyle,
            long textColor, String contentDescription, int changedFlags) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.contentDescription = contentDescription;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // The changed argument is ignored; the stored changedFlags with the lowest bit set goes
        // through n0.b_2.t, so a stored 2 goes in as 3.
        int flags = n0.b_2.t(changedFlags | 1);
        androidx.compose.ui.graphics.vector.ImageVector textStyle = this.textStyle;
        long textColor = this.textColor;
        String contentDescription = this.contentDescription;
        DetailRow.InfoRow(primaryText, secondaryText, tertiaryText, textStyle, textColor, contentDescription,
                composer, flags);
        unit = Unit.INSTANCE;
        return unit;
    }
}
