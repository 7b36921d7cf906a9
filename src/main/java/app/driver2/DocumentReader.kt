package app.driver2

/** The shipment repository, under the name the shipment listeners read documents through. */
typealias DocumentReader = ShipmentRepository
