package com.seltetix.core.models

import java.util.Date

/** A message of a ride's chat. */
data class ChatMessage(
    val id: String = "",
    val senderId: String = "",
    val content: String = "",
    val timestamp: Date = Date(),
)
