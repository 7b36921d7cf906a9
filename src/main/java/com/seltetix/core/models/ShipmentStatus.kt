package com.seltetix.core.models

/** The state of a shipment, stored by name in `shipments/{id}.status`. */
enum class ShipmentStatus {
    pending, searching, accepted, driverAssigned, atPickup, arrivedPickup, pickedUp, inTransit, ongoing,
    arrivedDrop, awaitingPayment, paymentRequested, paymentConfirmed, delivered, closed, cancelled,
}
