package app.driver2

import java.util.Date

/** One support conversation in a list: who wrote last, the last text and when. */
data class SupportMessageRow(
    val id: String,
    val senderName: String?,
    val lastSenderRole: String?,
    val lastText: String?,
    val updatedAt: Date?,
)
