package app.driver2

/** The rejecting verdict, under the name the location callbacks test for. */
typealias RejectReason = Reject
