package com.seltetix.core.models

/** A task of a bonus campaign: reach `targetValue` of the metric `metricKey`. */
data class WelvaVikTask(
    val id: String = "",
    val title: String = "",
    val titleAr: String = "",
    val description: String = "",
    val descriptionAr: String = "",
    val metricKey: String = "",
    val targetValue: Double = 0.0,
    val rewardAmount: Double = 0.0,
    val unit: String = "",
    val unitAr: String = "",
    val order: Int = 0,
)
