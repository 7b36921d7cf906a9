package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import platform.SheetState;
import platform.SheetStateImpl;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.collections.CollectionsKt;

/**
 * Pushes the captured text, wrapped in an AnnotatedString, into the sheet state. Both modes act alike.
 */
public final class SubmitEventAction implements Function0 {
    public final int mode;
    public final SheetState sheetState;
    public final String text;

    public SubmitEventAction(SheetState sheetState, String str, int i) {
        this.mode = i;
        this.sheetState = sheetState;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Casts to SheetStateImpl, so any other SheetState type fails here.
            case 0:
                ((SheetStateImpl) this.sheetState).update(new AnnotatedString(this.text, CollectionsKt.emptyList()));
                return Unit.INSTANCE;
            default:
                ((SheetStateImpl) this.sheetState).update(new AnnotatedString(this.text, CollectionsKt.emptyList()));
                return Unit.INSTANCE;
        }
    }
}
