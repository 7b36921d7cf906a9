package com.seltetix.core.models

import java.util.Date

/** A document of `support_inbox`: the last message of the thread and the driver's unread count. */
data class SupportInboxSummary(
    val lastMessageText: String = "",
    val lastSenderRole: String = "",
    val unreadForUser: Int = 0,
    val lastMessageAt: Date? = null,
    val updatedAt: Date? = null,
)
