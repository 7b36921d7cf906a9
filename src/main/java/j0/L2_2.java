/*
 * Holds the composition local through which MaterialTheme provides its Typography, kept in a
 * static field for Java callers.
 */
package j0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Shrunk material3 TypographyKt: LocalTypography. */
public final class L2_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private L2_2() {}
}
