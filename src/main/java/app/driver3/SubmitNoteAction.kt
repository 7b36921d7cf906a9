/*
 * Sends key as a message through the support inbox when invoked.
 */
package app.driver3

import app.driver2.SupportInbox

internal class SubmitNoteAction(
    private val driverApi: SupportInbox,
    private val key: String
) { suspend operator fun invoke() { driverApi.sendMessage(key) } }
