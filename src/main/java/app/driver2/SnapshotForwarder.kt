package app.driver2

/** The kind-selected snapshot handler, under the name the registration queries use. */
typealias SnapshotForwarder = FirestoreEventHandler
