package app.driver2

import java.util.Date

/** A `support_inbox` document's fields as stored: the sender, the message list and its last date. */
data class SupportInboxDocRaw(
    val id: String,
    val senderName: String?,
    val senderRole: String?,
    val messages: List<*>,
    val fallbackDate: Date?,
)
