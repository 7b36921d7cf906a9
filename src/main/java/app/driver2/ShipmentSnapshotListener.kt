package app.driver2

/** The snapshot listener that parses by kind (ads, hotspots, shipment offers, ...), under the name some queries use. */
typealias ShipmentSnapshotListener = FirestoreListener
