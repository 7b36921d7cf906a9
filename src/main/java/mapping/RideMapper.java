package mapping;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CardGiftcardKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons of the bottom tabs: the home tab's filled icon (built once by its first reader) and the bonus tab's. */
public final class RideMapper {
    public static ImageVector filledHome;

    private RideMapper() {}

    public static ImageVector giftSelectedIcon() {
        return CardGiftcardKt.getCardGiftcard(Icons.Filled.INSTANCE);
    }
}
