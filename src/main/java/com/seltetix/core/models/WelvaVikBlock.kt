package com.seltetix.core.models

/** A content block of a bonus campaign, shown in `order`. */
data class WelvaVikBlock(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val titleAr: String = "",
    val body: String = "",
    val bodyAr: String = "",
    val note: String = "",
    val noteAr: String = "",
    val icon: String = "",
    val metricKey: String = "",
    val order: Int = 0,
)
