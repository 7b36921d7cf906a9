/*
 * Runs one of two cancellation actions, chosen by kind, when a CancellationSignal fires. Kind 0
 * resets a keyboard controller's editor selection and composing range to TextRange.Zero, and any
 * other kind cancels a CoroutineJob.
 */
package text.input;

import coroutines.CoroutineJob;

import editor.EditorState;

import android.os.CancellationSignal;

import keyboard.KeyboardController;

import textmodel.TextRange;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final Object target;
    public final int kind;

    /**
     * target must match kind; a mismatched object fails its cast with ClassCastException when
     * onCancel runs.
     */
    public CancelListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                KeyboardController keyboardController = (KeyboardController) this.target;
                // Only this branch tolerates a null target or a null editor state.
                if (keyboardController != null) {
                    EditorState editorState = keyboardController.editorState;
                    if (editorState != null) editorState.setSelection(TextRange.Zero);
                    EditorState editorState2 = keyboardController.editorState;
                    if (editorState2 != null) editorState2.setComposingRange(TextRange.Zero);
                }
                break;
            default:
                ((CoroutineJob) this.target).cancel(null);
                break;
        }
    }
}
