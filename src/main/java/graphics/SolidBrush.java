package graphics;

import androidx.compose.ui.graphics.SolidColor;

/** Invented name of SolidColor as Java builds it (from a packed colour); the brush itself is {@link #brush}. */
public final class SolidBrush {
    public final SolidColor brush;

    public SolidBrush(long color) {
        this.brush = G0.Brushes.O_2(color);
    }
}
