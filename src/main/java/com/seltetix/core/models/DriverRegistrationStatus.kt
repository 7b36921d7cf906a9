package com.seltetix.core.models

/** The review state of a driver registration; [raw] is the value stored in Firestore. */
enum class DriverRegistrationStatus(val raw: String) {
    pending("pending"),
    approved("approved"),
    rejected("rejected"),
    more_info_needed("more_info_needed"),
}
