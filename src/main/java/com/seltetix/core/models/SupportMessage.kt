package com.seltetix.core.models

import java.util.Date

/** A message of the driver's support thread; `senderRole` is "user" or "admin". */
data class SupportMessage(
    val id: String = "",
    val text: String = "",
    val senderRole: String = "user",
    val senderName: String? = null,
    val createdAt: Date? = null,
    val read: Boolean = false,
) {
    val isUser: Boolean get() = senderRole == "user"
    val isAdmin: Boolean get() = senderRole == "admin"
}
