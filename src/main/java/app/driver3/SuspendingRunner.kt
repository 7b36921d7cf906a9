/*
 * Asks the support inbox to mark its messages read when run.
 */
package app.driver3

import app.driver2.SupportInbox

class SuspendingRunner(private val inbox: SupportInbox) {
    suspend fun run() {
        inbox.markMessagesRead()
    }

}
