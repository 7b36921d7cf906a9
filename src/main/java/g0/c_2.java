/*
 * Gives Java callers one static call for the support inbox row, passing the message text, time,
 * unread count, click handler, Composer and change mask straight on to SupportInbox.
 */
package g0;

import androidx.compose.runtime.Composer;
import java.util.Date;
import kotlin.jvm.functions.Function0;

/** Shrunk holder of the app's support inbox row. */
public final class c_2 {
    private c_2() {}

    public static void g(String lastMessageText, Date lastMessageAt, int unreadCount, Function0 onClick,
            Composer composer, int changed) {
        SupportInbox.supportInboxRow(lastMessageText, lastMessageAt, unreadCount, onClick, composer, changed);
    }
}
