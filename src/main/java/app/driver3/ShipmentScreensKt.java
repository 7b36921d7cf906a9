package app.driver3;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The shipment list in the argument order ListContent passes (flags first, composer last). */
public final class ShipmentScreensKt {
    private ShipmentScreensKt() {
    }

    /** The pending shipments: hands on to {@link ShipmentScreens#ShipmentListScreen}; a row hands its shipment's id to onSelect. */
    public static void ShipmentListScreen(int changed, List items, Function0 onBack, Function1 onSelect, Composer composer) {
        ShipmentScreens.ShipmentListScreen(items, onSelect, onBack, composer, changed);
    }
}
