/*
 * Copies a captured string to the clipboard through ClipboardManager.setText, as an
 * AnnotatedString with an empty span style list. Invoking it again repeats the copy.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.collections.CollectionsKt;

/**
 * Pushes the captured text, wrapped in an AnnotatedString, into the sheet state. Both modes act alike.
 */
public final class SubmitEventAction implements Function0 {
    public final int mode;
    /**
     * Holds a ClipboardManager; each setText call replaces the clipboard's current content.
     */
    public final ClipboardManager sheetState;
    public final String text;

    public SubmitEventAction(ClipboardManager sheetState, String str, int i) {
        this.mode = i;
        this.sheetState = sheetState;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The text is wrapped with no null check of its own.
                this.sheetState.setText(new AnnotatedString(this.text, CollectionsKt.emptyList()));
                return Unit.INSTANCE;
            default:
                this.sheetState.setText(new AnnotatedString(this.text, CollectionsKt.emptyList()));
                return Unit.INSTANCE;
        }
    }
}
