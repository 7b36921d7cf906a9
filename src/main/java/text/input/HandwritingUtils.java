/*
 * Turns handwriting gestures and selection requests into edit commands sent to an
 * EditCommandConsumer. Gesture handling commits the gesture's fallback text. Selection adjustment
 * can widen a packed range to whole words before it collapses the selection and moves the cursor.
 */
package text.input;

import editor.EditCommandConsumer;

import device.DeviceInfo;

import android.view.inputmethod.HandwritingGesture;

import app.driver.ui.RideUiUtils;

import textmodel.AnnotatedString;
import textmodel.TextRange;

import editing.CommitTextCommand;
import editing.EditCommand;
import editing.SetCursorCommand;
import editing.SetSelectionCommand;

public abstract class HandwritingUtils {

    public static int handleHandwritingGesture(HandwritingGesture gesture, EditCommandConsumer editCommandConsumer) {
        String str = gesture.getFallbackText();
        // Without fallback text nothing is sent and 3 is returned; otherwise 5 is returned after
        // the commit.
        if (str == null) {
            return 3;
        }

        CommitTextCommand command = new CommitTextCommand(str, 1);

        editCommandConsumer.invoke(command);
        return 5;
    }

    public static void adjustSelectionToWords(long range, AnnotatedString text, boolean adjustToWords, EditCommandConsumer editCommandConsumer) {
        EditCommand[] commands = new EditCommand[2];
        boolean adjust = false;

        if (adjustToWords) {
            adjust = true;
        } else {
            adjust = false;
        }

        if (adjust) {
            int offset = TextRange.defaultOffset;
            // The packed range holds the start in the high 32 bits and the end in the low 32 bits
            int start = (int) (range >> 32);
            int end = (int) (range & 0xffffffffL);

            // At the text start the neighbour is taken as a newline (10), so a range touching an
            // edge is judged as if bounded by a line break.
            int before = 10; // Default newline character
            if (start > 0) {
                before = Character.codePointBefore(text, start);
            }

            int after = 10; // Default newline character
            if (end < text.text.length()) {
                after = Character.codePointAt(text, end);
            }

            // Check surrounding characters to adjust selection
            if (DeviceInfo.isWordChar(before) && (DeviceInfo.isWhitespace(after) || DeviceInfo.isPunctuation(after))) {
                do {
                    // Process previous characters
                    start -= Character.charCount(before);
                    // Stopping at 0 avoids calling codePointBefore at the text start, and
                    // charCount steps over a surrogate pair as one unit.
                    if (start == 0) break;
                    before = Character.codePointBefore(text, start);
                } while (DeviceInfo.isWordChar(before));

                range = RideUiUtils.packRange(start, end);
            } else if (DeviceInfo.isWordChar(after) && (DeviceInfo.isWhitespace(before) || DeviceInfo.isPunctuation(before))) {
                do {
                    // Process next characters
                    end += Character.charCount(after);
                    // Mirrors the backward case, stopping at the text length before codePointAt
                    // would read past the end.
                    if (end == text.text.length()) break;
                    after = Character.codePointAt(text, end);
                } while (DeviceInfo.isWordChar(after));

                range = RideUiUtils.packRange(start, end);
            }
        }

        // Place the cursor at the range end and pass the range length along
        int cursor = (int) (0xffffffffL & range);

        commands[0] = new SetSelectionCommand(cursor, cursor);
        commands[1] = new SetCursorCommand(TextRange.getMax(range), 0);

        // Wrap the commands in a list and invoke the consumer
        EditCommandList editCommandList = new EditCommandList(commands);
        editCommandConsumer.invoke(editCommandList);
    }
}
