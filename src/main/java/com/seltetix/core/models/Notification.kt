package com.seltetix.core.models

import java.util.Date

/** A document of the `notifications` collection. */
data class Notification(
    val id: String = "",
    val title: String = "",
    val message: String = "",
    val type: NotificationType = NotificationType.system,
    val isRead: Boolean = false,
    val createdAt: Date = Date(),
    val rideId: String? = null,
)
