package material;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Invented name of material3's LocalTypography. */
public final class TypographyLocals {
    public static final ProvidableCompositionLocal<Typography> typography = TypographyKt.getLocalTypography();

    private TypographyLocals() {}
}
