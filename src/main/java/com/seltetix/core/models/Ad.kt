package com.seltetix.core.models

/** A document of `ads`: a banner or story shown at `placement`. */
data class Ad(
    val id: String = "",
    val placement: String = "",
    val imageURL: String? = null,
    val videoURL: String? = null,
) {
    val hasVideo: Boolean get() = !videoURL.isNullOrBlank()
    val hasImage: Boolean get() = !imageURL.isNullOrBlank()
}
