package com.seltetix.core.models

import java.util.Date

/** When a shipment is to be picked up: now, or at `scheduledTime`. */
data class LogisticsSchedule(
    val type: ScheduleType = ScheduleType.immediate,
    val scheduledTime: Date? = null,
) {
    enum class ScheduleType { immediate, scheduled }
}
