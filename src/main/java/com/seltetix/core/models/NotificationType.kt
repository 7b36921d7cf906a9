/*
 * Names the thirteen notification kinds; Notification falls back to system when no type is set.
 */
package com.seltetix.core.models

/** What a notification is about. */
enum class NotificationType {
    system, rideCancelled, driverAssigned, shipmentUpdate, rideCompleted, driverOffline, promotion, payment,
    driverArrived, rideUpdate, paymentRequested, rideStarted, driverOnline,
}
