package app.driver2

/** The coded auth failure, under the name the phone check builds it by. */
typealias ShipmentSnapshotListener2 = DispatchException
