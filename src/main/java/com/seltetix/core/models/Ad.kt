package com.seltetix.core.models

import java.util.Date

/**
 * A document of `ads`: a banner or story shown where `placement` says ("Profile", "Home" or "Both").
 */
data class Ad(
    val id: String = "",
    val placement: String = "",
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val storyTitle: String? = null,
    val storyCircleMode: String? = null,
    val storyCircleTarget: String? = null,
    val createdAt: Date? = null,
) {
    val hasVideo: Boolean get() = !videoUrl.isNullOrBlank()
    val hasImage: Boolean get() = !imageUrl.isNullOrBlank()

    /** A video ad ranks above an image ad, and an image ad above one without media. */
    fun mediaPriority(): Int = if (hasVideo) 2 else if (hasImage) 1 else 0

    /** True when the ad is placed exactly at [placement], ignoring case and surrounding spaces. */
    fun matchesExactPlacement(placement: String): Boolean = this.placement.trim().equals(placement, ignoreCase = true)
}
