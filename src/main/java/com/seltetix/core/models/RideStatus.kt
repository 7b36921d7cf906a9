package com.seltetix.core.models

/**
 * Stored by name in the ride's `status` field. The order is the ride's progress: RideDetailContent
 * and RideStatusAlertCoroutine branch on ordinals 3 (driverAssigned) to 8 (completed).
 */
enum class RideStatus {
    pending,
    requested,
    searching,
    driverAssigned,
    driverArrived,
    inProgress,
    paymentRequested,
    paymentConfirmed,
    completed,
    cancelled,
}
